/*
 * Collects a start-charge amount for the meters passed in as comma-separated idnos, checks that it
 * is a number of at least 1, and sends it with the idnos as a JSON array. The submit button stays
 * disabled while the request is pending; onSaveSuccess either closes the screen or turns the
 * button back on.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.AmmeterSettingChargePresenter;
import com.belronor.ui.mvp.AmmeterSettingChargeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterSettingCharge extends BaseActivity<AmmeterSettingChargePresenter> implements AmmeterSettingChargeView {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    private Intent intent = null;
    /**
     * Comma-separated meter idnos from the intent, e.g. "12,15".
     */
    private String idnos = "";

    @Override
    protected AmmeterSettingChargePresenter createPresenter() {
        return new AmmeterSettingChargePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // With no idnos the screen closes, since there is nothing to apply the amount to.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_charge_ammeter;
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // "12,15" splits into ["12","15"], which gson.toJson below sends as the JSON array
                // ["12","15"].
                String[] data = idnos.split(",");
                String startPayMoney = tvStartPayMoney.getText().toString();
                boolean flag = true;
                String toast = "";
                if (MyCheck.isNull(startPayMoney)) { // 启动充电金额
                    flag = false;
                    toast = getString(R.string.zb_qingtianxieqichongjiner);
                } else if (!MyCheck.isNumber(startPayMoney) || Double.parseDouble(startPayMoney) < 1) {
                    flag = false;
                    toast = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                }
                if (!flag) {
                    showToast(toast);
                } else {
                    // Disabling the button and greying it stops a second tap from sending the same
                    // request again while the first is pending.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("do", "landlordAmmeterSettingCharge");
                    hashMap.put("idnos", gson.toJson(data));
                    hashMap.put("startPayMoney", startPayMoney);
                    mPresenter.ammeterSettingChargeSave(hashMap);
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        // Result "1" means saved; any other reply shows the message and re-enables the button so
        // the user can try again.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
