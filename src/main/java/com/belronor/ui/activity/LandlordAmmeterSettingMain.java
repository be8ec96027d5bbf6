/*
 * Menu screen that opens one of seven selection screens according to the entry tapped, and closes
 * when the back image is tapped. It has no presenter and loads nothing. None of the intents it
 * starts carries extras.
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

public class LandlordAmmeterSettingMain extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    /**
     * Reused for every launch, so it only ever holds the most recently started intent.
     */
    private Intent intent = null;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter to call.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_setting_main;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty because the screen reads no extras and fetches no data.
     */
    @Override
    protected void initData() {

    }

    /**
     * Each id listed here needs a matching case below; otherwise a tap on it falls to default and
     * does nothing.
     */
    @OnClick({R.id.rlt_back, R.id.tv_charge, R.id.tv_ladder, R.id.tv_currents,
            R.id.tv_switch, R.id.tv_manual, R.id.tv_price, R.id.tv_sms})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_charge:
                intent = new Intent(mContext, LandlordAmmeterSelectCharge.class);
                startActivity(intent);
                break;

            case R.id.tv_currents:
                intent = new Intent(mContext, LandlordAmmeterSelectCurrents.class);
                startActivity(intent);
                break;

            case R.id.tv_ladder:
                intent = new Intent(mContext, LandlordAmmeterSelectLadder.class);
                startActivity(intent);
                break;

            case R.id.tv_switch:
                intent = new Intent(mContext, LandlordAmmeterSelectSwitch.class);
                startActivity(intent);
                break;

            case R.id.tv_price:
                intent = new Intent(mContext, LandlordAmmeterSelectPrice.class);
                startActivity(intent);
                break;

            case R.id.tv_sms:
                intent = new Intent(mContext, LandlordAmmeterSelectSms.class);
                startActivity(intent);
                break;

            case R.id.tv_manual:
                intent = new Intent(mContext, LandlordAmmeterSelectManual.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
