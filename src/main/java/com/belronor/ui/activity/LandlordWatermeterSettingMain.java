/*
 * Shows the water meter settings menu and opens a separate selection screen for each option:
 * charge, ladder, price, switch, SMS and manual. The menu needs no presenter, so createPresenter
 * returns null, and it loads no data. The back icon closes the screen, and one onClick handles
 * every listed view id.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BasePresenter;

//抄表-设置-主页
public class LandlordWatermeterSettingMain extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_currents)
    LinearLayout tvCurrents;
    /**
     * Reused for each launch, so it holds only the last intent started.
     */
    private Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_setting_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // tv_currents is hidden here and is not among the ids that onClick handles.
        tvCurrents.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_charge, R.id.tv_ladder, R.id.tv_price, R.id.tv_switch, R.id.tv_sms, R.id.tv_manual})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_charge:
                intent = new Intent(mContext, LandlordWatermeterSelectCharge.class);
                startActivity(intent);
                break;
            case R.id.tv_ladder:
                intent = new Intent(mContext, LandlordWatermeterSelectLadder.class);
                startActivity(intent);
                break;
            case R.id.tv_price:
                intent = new Intent(mContext, LandlordWatermeterSelectPrice.class);
                startActivity(intent);
                break;
            case R.id.tv_switch:
                intent = new Intent(mContext, LandlordWatermeterSelectSwitch.class);
                startActivity(intent);
                break;
            case R.id.tv_sms:
                intent = new Intent(mContext, LandlordWatermeterSelectSms.class);
                startActivity(intent);
                break;
            case R.id.tv_manual:
                intent = new Intent(mContext, LandlordWatermeterSelectManual.class);
                startActivity(intent);
                break;
        }
    }

}
