/*
 * Collects a base unit price plus two stage breakpoints, each with its own unit price, for the
 * comma-joined meter ids passed in the "idnos" extra, and submits them through
 * GasmeterSettingLadderPresenter. initData must find a non-empty id list, or the screen closes.
 * onClick checks the fields in a fixed order and sends one request only when every check passes,
 * disabling the save button while it waits. onSaveSuccess closes the screen on result "1"; on any
 * other result it re-enables the button so the user can try again.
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
import com.belronor.ui.mvp.GasmeterSettingLadderPresenter;
import com.belronor.ui.mvp.GasmeterSettingLadderView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordGasmeterSettingLadder extends BaseActivity<GasmeterSettingLadderPresenter> implements GasmeterSettingLadderView {
    private Intent intent = null;
    private String idnos = "";         //多个ID  以,连接
    @BindView(R.id.rlt_back)
    ImageView    rltBack;
    @BindView(R.id.tv_unit_price)
    EditText     tvUnitPrice;
    @BindView(R.id.tv_stage1)
    EditText     tvStage1;
    @BindView(R.id.tv_unit_price1)
    EditText     tvUnitPrice1;
    @BindView(R.id.tv_stage2)
    EditText     tvStage2;
    @BindView(R.id.tv_unit_price2)
    EditText     tvUnitPrice2;
    @BindView(R.id.tv_button)
    Button       tvButton;


    @Override
    protected GasmeterSettingLadderPresenter createPresenter() {
        return new GasmeterSettingLadderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ladder_gasmeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // MyCheck.isNull decides whether the extra counts as missing; with no ids there is nothing
        // to save, so the screen closes.
        if (MyCheck.isNull(idnos)){
            finish();
        }
    }

    @OnClick({R.id.rlt_back,R.id.tv_button})
    public void onClick(View v) {
        String unitPrice1 = "";
        String unitPrice2 = "";
        String stage1 = "";
        String stage2 = "";
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_button:  //保存
                Gson gson = new Gson();
                // For example, "12,15" becomes ["12","15"]; Gson later sends this as the JSON
                // array text ["12","15"].
                String[] array = idnos.split(",");
                String unitPrice = tvUnitPrice.getText().toString();
                unitPrice1 = tvUnitPrice1.getText().toString();
                unitPrice2 = tvUnitPrice2.getText().toString();
                stage1 = tvStage1.getText().toString();
                stage2 = tvStage2.getText().toString();
                String msg = "";
                boolean check = true;
                try {
                // The checks run in order, and the first one that fails picks the message. Stage 2
                // must be strictly greater than stage 1 when both are filled, so stage1 "10" with
                // stage2 "10" fails here because 10 <= 10. If both stages are empty, no check
                // fires and only the base price matters.
                if (!MyCheck.isNull(stage1) && !MyCheck.isNull(stage2) && Double.parseDouble(stage2) <= Double.parseDouble(stage1)) {
                    msg = getString(R.string.zb_fenjiedian2fangweibixudayufenjiedian1fangwei);
                    check = false;
                } else if (!MyCheck.isNull(stage1) && Double.parseDouble(stage1) > 0 && (MyCheck.isNull(unitPrice1) || Double.parseDouble(unitPrice1) < 0.01)) {
                    // Reached when stage 1 is positive but its price is empty or below 0.01. For
                    // example, stage1 "10" with unitPrice1 "0.005" stops here.
                    msg = getString(R.string.zb_qingtianxiefenjiedian1fangweidanjia);
                    check = false;
                } else if (!MyCheck.isNull(stage2) && Double.parseDouble(stage2) > 0 && (MyCheck.isNull(unitPrice2) || Double.parseDouble(unitPrice2) < 0.01)) {
                    msg = getString(R.string.zb_qingtianxiefenjiedian2fangweidanjia);
                    check = false;
                } else if (!MyCheck.isNull(stage2) && MyCheck.isNull(stage1)) {
                    // A second breakpoint without a first one is rejected; this runs only after
                    // the ordering and price checks above have passed.
                    msg = getString(R.string.zb_qingtianxiefenjiedian1fangwei);
                    check = false;
                }
                } catch (NumberFormatException e) {
                    // Any field that Double.parseDouble rejects lands here. The fields are then
                    // re-tested with MyCheck.isNumber in the order stage1, unitPrice1, stage2; if
                    // all three pass, the message for unitPrice2 is shown.
                    check = false;
                    if (!MyCheck.isNumber(stage1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1fangwei);
                    } else if (!MyCheck.isNumber(unitPrice1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1fangweidanjia);
                    } else if (!MyCheck.isNumber(stage2)) {
                        msg = getString(R.string.zb_fenjiedian2fangweibixudayufenjiedian1fangwei);
                    } else {
                        msg = getString(R.string.zb_qingtianxiefenjiedian2fangweidanjia);
                    }
                }

                if (check) {
                    // The button stays disabled until onSaveSuccess sees a non-"1" result, so
                    // repeated taps cannot send duplicate saves while a request is pending.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("do", "landlordGasmeterSettingLadder");
                    hashMap.put("idnos", gson.toJson(array));
                    hashMap.put("unitPrice", unitPrice);
                    hashMap.put("unitPrice1", unitPrice1);
                    hashMap.put("unitPrice2", unitPrice2);
                    hashMap.put("stage1", stage1);
                    hashMap.put("stage2", stage2);
                    mPresenter.gasmeterSettingLadderSave(hashMap);
                } else {
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        // Only the result "1" closes the screen. Every other result shows the server message and
        // restores the orange, enabled button.
        if("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
