/*
 * Takes comma-separated meter idnos from the launching intent and reads an amount typed by the
 * user. Once the amount passes the checks, both go to the presenter as a save request. initData
 * closes the screen when no idnos arrive. The button is disabled while the request runs;
 * onSaveSuccess finishes on result "1", and otherwise shows the message and enables the button
 * again.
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
import com.belronor.ui.mvp.GasmeterSettingChargePresenter;
import com.belronor.ui.mvp.GasmeterSettingChargeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordGasmeterSettingCharge extends BaseActivity<GasmeterSettingChargePresenter> implements GasmeterSettingChargeView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    private String idnos = "";

    @Override
    protected GasmeterSettingChargePresenter createPresenter() {
        return new GasmeterSettingChargePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // Splitting "a,b" gives ["a","b"], which Gson turns into the JSON array text sent
                // as idnos.
                String[] array = idnos.split(",");
                String money = tvStartPayMoney.getText().toString();
                boolean flag = true;
                String message = "";
                // An empty amount is checked first; because of the short-circuit, parseDouble only
                // runs on text that MyCheck.isNumber accepts, so "0.5" fails the minimum and "abc"
                // fails isNumber.
                if (MyCheck.isNull(money)) {
                    flag = false;
                    message = getString(R.string.zb_qingtianxieqichongjiner);
                } else if (!MyCheck.isNumber(money) || Double.parseDouble(money) < 1) {
                    flag = false;
                    message = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                }

                if (!flag) {
                    showToast(message);
                } else {
                    // The button is disabled and greyed so it can't resend before onSaveSuccess
                    // restores it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordGasmeterSettingCharge");
                    params.put("idnos", gson.toJson(array));
                    params.put("startPayMoney", money);
                    mPresenter.gasmeterSettingChargeSave(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // Without idnos there is nothing to save, so the screen closes.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_charge_gasmeter;
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // On failure the button is enabled again with the orange background, so the user can
            // correct the amount and resend.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
