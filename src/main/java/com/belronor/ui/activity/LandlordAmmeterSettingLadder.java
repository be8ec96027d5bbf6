/*
 * Collects a base unit price and two break points, each with its own unit price, for the list
 * passed as the "idnos" extra. It validates the input and passes it to the presenter. Checks run
 * in a fixed order: the first failure sets the toast message and clears tag, and each later check
 * first tests tag. Number parse failures are caught and turned into a message chosen by the first
 * field that MyCheck.isNumber rejects. A valid save disables the button until onSaveSuccess either
 * closes the screen on result "1" or re-enables the button.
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
import com.belronor.ui.mvp.AmmeterSettingLadderPresenter;
import com.belronor.ui.mvp.AmmeterSettingLadderView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterSettingLadder extends BaseActivity<AmmeterSettingLadderPresenter> implements AmmeterSettingLadderView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_stage1)
    EditText tvStage1;
    @BindView(R.id.tv_unit_price1)
    EditText tvUnitPrice1;
    @BindView(R.id.tv_unit_price2)
    EditText tvUnitPrice2;
    @BindView(R.id.tv_stage2)
    EditText tvStage2;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;

    /**
     * Read in initData; the activity finishes there when MyCheck.isNull reports it missing.
     */
    private String idnos = "";

    @Override
    protected AmmeterSettingLadderPresenter createPresenter() {
        return new AmmeterSettingLadderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ladder_ammeter;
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

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_button:
                String msg = "";
                String unitPrice = "";
                String unitPrice1 = "";
                String unitPrice2 = "";
                String stage1 = "";
                String stage2 = "";
                boolean tag = true;
                Gson gson = new Gson();

                // Sent as a JSON array, so "a,b" becomes ["a","b"] in the request.
                String[] idnosArr = idnos.split(",");
                unitPrice = tvUnitPrice.getText().toString();
                unitPrice1 = tvUnitPrice1.getText().toString();
                unitPrice2 = tvUnitPrice2.getText().toString();

                stage1 = tvStage1.getText().toString();
                stage2 = tvStage2.getText().toString();
                // only the first failing check sets the message
                try {
                // Runs only when both break points are filled, and equal values also fail: stage1
                // 100 with stage2 100 shows the stage-2 message.
                if (!MyCheck.isNull(stage1) && !MyCheck.isNull(stage2)) {	//阶梯2电度数必须大于阶梯1电度数
                    if (Double.parseDouble(stage2) <= Double.parseDouble(stage1)) {
                        msg = getString(R.string.zb_fenjiedian2dushubixudayufenjiedian1dushu);
                        tag = false;
                    }
                }

                // A positive first break point needs a price of at least 0.01. A stage1 of 0 skips
                // the price check, so its price may be left empty.
                if (tag && !MyCheck.isNull(stage1)) {
                    if (Double.parseDouble(stage1) > 0.00) {
                        if (MyCheck.isNull(unitPrice1)) {
                            msg = getString(R.string.zb_qingtianxiefenjiedian1dushudanjia);
                            tag = false;
                        } else {
                            if (Double.parseDouble(unitPrice1) < 0.01) {
                                msg = getString(R.string.zb_qingtianxiefenjiedian1dushudanjia);
                                tag = false;
                            }
                        }
                    }
                }

                // Same rule for the second break point: stage2 50 with unitPrice2 0 or empty fails
                // with the stage-2 price message.
                if (tag && !MyCheck.isNull(stage2)) {
                    if (Double.parseDouble(stage2) > 0.00) {
                        if (MyCheck.isNull(unitPrice2)) {
                            msg = getString(R.string.zb_qingtianxiefenjiedian2dushudanjia);
                            tag = false;
                        } else {
                            if (Double.parseDouble(unitPrice2) < 0.01) {
                                msg = getString(R.string.zb_qingtianxiefenjiedian2dushudanjia);
                                tag = false;
                            }
                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Any parse failure in the try block lands here. The message comes from the
                    // first of stage1, unitPrice1 and stage2 that MyCheck.isNumber rejects, and
                    // falls back to the stage-2 price message when all three pass.
                    tag = false;
                    if (!MyCheck.isNumber(stage1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1dushu);
                    } else if (!MyCheck.isNumber(unitPrice1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1dushudanjia);
                    } else if (!MyCheck.isNumber(stage2)) {
                        msg = getString(R.string.zb_fenjiedian2dushubixudayufenjiedian1dushu);
                    } else {
                        msg = getString(R.string.zb_qingtianxiefenjiedian2dushudanjia);
                    }
                }

                // Placed after the catch so that a second break point without a first is rejected
                // even when every parsed value passed.
                if (tag && !MyCheck.isNull(stage2)) {
                    if (MyCheck.isNull(stage1)) {
                        msg = getString(R.string.zb_qingtianxiefenjiedian1dushu);
                        tag = false;
                    }
                }

                if (!tag) {
                    showToast(msg);
                } else {
                    // Disabled and greyed so one click sends one request; a non-"1" result in
                    // onSaveSuccess turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordAmmeterSettingLadder");	//封装接口
                    map.put("idnos", gson.toJson(idnosArr));
                    // All five inputs are sent as the typed strings, including empty ones.
                    map.put("unitPrice", unitPrice);
                    map.put("unitPrice1", unitPrice1);
                    map.put("unitPrice2", unitPrice2);
                    map.put("stage1", stage1);
                    map.put("stage2", stage2);
                    mPresenter.ammeterSettingLadderSave(map);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        // Only a result of exactly "1" counts as success; any other value, including null,
        // re-enables the button.
        if ("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
