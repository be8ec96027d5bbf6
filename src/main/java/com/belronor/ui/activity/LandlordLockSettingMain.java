/*
 * Menu screen with no presenter. The outage item opens LandlordLockSelectOutage, the SMS item
 * opens LandlordLockSelectSms, and the back arrow closes the screen.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;

/**
 * 房东门锁设置首页
 */
public class LandlordLockSettingMain extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    private Intent intent = null;

    /**
     * The screen makes no requests, so it has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_setting_main;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_outage, R.id.tv_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_outage:
                // Both targets are started without extras and without waiting for a result.
                intent = new Intent(mContext, LandlordLockSelectOutage.class);
                startActivity(intent);
                break;
            case R.id.tv_sms:
                intent = new Intent(mContext, LandlordLockSelectSms.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Nothing to load; the screen is only navigation.
     */
    @Override
    protected void initData() {

    }
}
