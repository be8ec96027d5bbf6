/*
 * Sets one unit price for the gas meters whose ids arrive as a comma-separated string in the
 * "idnos" extra. initData closes the screen when that extra is missing. The confirm button
 * validates the typed price, disables itself, and hands the request to the presenter. The answer
 * comes back in onSaveSuccess, which either closes the screen or re-enables the button for another
 * try.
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
import com.belronor.ui.mvp.GasmeterSettingPricePresenter;
import com.belronor.ui.mvp.GasmeterSettingPriceView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 功能描述：房东燃气表设置收费标准
 */
public class LandlordGasmeterSettingPrice extends BaseActivity<GasmeterSettingPricePresenter> implements GasmeterSettingPriceView {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    /**
     * Comma-separated meter ids from the intent; on confirm they are split and sent as a JSON
     * array.
     */
    private String idnos = "";
    @Override
    protected int getLayoutId() {
        return R.layout.setting_price_gasmeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_button://确认按钮按钮
                Gson gson = new Gson();
                // Gson turns the split ids into a JSON array, so "a,b" becomes ["a","b"].
                String[] idnoArray = idnos.split(",");
                String unitPriceStr = tvUnitPrice.getText().toString();
                boolean isPost = true;
                String msg = "";
                if (MyCheck.isNull(unitPriceStr)) {
                    isPost = false;
                    msg = getString(R.string.zb_qingtianxiedanjia);
                } else {
                    double unitPrice;
                    // Text that cannot be parsed is treated as 0, so it gets the same
                    // incorrect-price message as a value that is too small.
                    try {
                        unitPrice = Double.parseDouble(unitPriceStr);
                    } catch (NumberFormatException e) {
                        unitPrice = 0;
                    }
                    // The smallest accepted price is 0.01: "0.005" is rejected, while "0.01"
                    // passes.
                    if (unitPrice < 0.01) {
                        isPost = false;
                        msg = getString(R.string.zb_danjiantianxiebuzhengqu);
                    }
                }
                if (isPost) {
                    // The button is disabled and greyed while the request is in flight so a second
                    // tap cannot send it twice; onSaveSuccess restores it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "landlordGasmeterSettingPrice");
                    map.put("idnos", gson.toJson(idnoArray));
                    // The price is sent exactly as typed, not as the parsed double.
                    map.put("unitPrice", unitPriceStr);
                    mPresenter.gasmeterSettingPriceSave(map);
                } else {
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // Nothing is loaded here; the screen needs the ids only for the save.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    protected GasmeterSettingPricePresenter createPresenter() {
        return new GasmeterSettingPricePresenter(this);
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {//返回成功
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());//提示错误信息
            // Restores the orange background that was replaced when the button was disabled.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
