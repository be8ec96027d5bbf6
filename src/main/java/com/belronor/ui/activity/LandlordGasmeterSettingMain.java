/*
 * Menu of gas meter settings. Each entry opens its own selection activity, and the back image
 * closes the menu. The screen makes no requests, so it has no presenter, and initData has nothing
 * to load. initView shows the back image and hides the tv_currents row.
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

public class LandlordGasmeterSettingMain extends BaseActivity implements View.OnClickListener {
    /**
     * Reused for each navigation; it holds only the most recently launched intent.
     */
    private Intent intent = null;
    @BindView(R.id.rlt_back)
    ImageView    rltBack;
    @BindView(R.id.tv_currents)
    LinearLayout tvCurrents;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_setting_main;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvCurrents.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rlt_back,R.id.tv_charge, R.id.tv_manual, R.id.tv_ladder,R.id.tv_switch, R.id.tv_price, R.id.tv_sms})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_charge: //充值设置
                intent = new Intent(mContext, LandlordGasmeterSelectCharge.class);
                startActivity(intent);
                break;
            case R.id.tv_manual: //手动充值
                intent = new Intent(mContext, LandlordGasmeterSelectManual.class);
                startActivity(intent);
                break;
            case R.id.tv_ladder: //阶梯气价
                intent = new Intent(mContext, LandlordGasmeterSelectLadder.class);
                startActivity(intent);
                break;
            case R.id.tv_switch: //阀门控制
                intent = new Intent(mContext, LandlordGasmeterSelectSwitch.class);
                startActivity(intent);
                break;
            case R.id.tv_price: //单价设置
                intent = new Intent(mContext, LandlordGasmeterSelectPrice.class);
                startActivity(intent);
                break;
            case R.id.tv_sms: //短信提醒
                intent = new Intent(mContext, LandlordGasmeterSelectSms.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
