/*
 * Collects the startPayMoney value for the meters whose comma-joined ids arrive in the idnos
 * extra, and sends it to the presenter for saving. initData reads the extra and closes the screen
 * when MyCheck.isNull reports it. A button click validates the amount, disables the button and
 * posts the ids as a JSON array. onSaveSuccess closes on result "1" or otherwise re-enables the
 * button so the user can retry.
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
import com.belronor.ui.mvp.WatermeterSettingChargePresenter;
import com.belronor.ui.mvp.WatermeterSettingChargeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordWatermeterSettingCharge extends BaseActivity<WatermeterSettingChargePresenter> implements WatermeterSettingChargeView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private String idnos = "";

    @Override
    protected WatermeterSettingChargePresenter createPresenter() {
        return new WatermeterSettingChargePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_charge_watermeter;
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // Splitting "a,b" gives ["a","b"], which Gson turns into the JSON array string
                // sent as idnos.
                String[] ids = idnos.split(",");
                int isContinue = 0;
                String msg = "";
                String startPayMoney = tvStartPayMoney.getText().toString();
                // Parsing is reached only after isNumber passes; an amount such as 0.5 fails the
                // second test, while 1 is accepted.
                if (MyCheck.isNull(startPayMoney) || !MyCheck.isNumber(startPayMoney)) {
                    isContinue = 0;
                    msg = getString(R.string.zb_qingtianxieqichongjiner);
                }else if(Double.parseDouble(startPayMoney)<1){
                    isContinue = 0;
                    msg = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                }else{
                    isContinue = 1;
                }
                if (isContinue == 0) {
                    showToast(msg);
                } else {
                    // The button stays disabled and grey while the save is pending, blocking
                    // repeat submissions; only a result other than "1" turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordWatermeterSettingCharge");
                    params.put("idnos", gson.toJson(ids));
                    params.put("startPayMoney", startPayMoney);
                    mPresenter.watermeterSettingChargeSave(params);
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // Restoring the enabled state and orange background undoes the changes made before
            // sending.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }
}
