/*
 * Sets one unit price for electricity on one or more meters. initData takes a comma-separated
 * "idnos" string from the intent and closes the screen if it is missing. The confirm click checks
 * the price, turns idnos into a JSON array with Gson, disables the button and asks the presenter
 * to save. onSaveSuccess either closes the screen or turns the button back on for another try.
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
import com.belronor.ui.mvp.AmmeterSettingPricePresenter;
import com.belronor.ui.mvp.AmmeterSettingPriceView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterSettingPrice extends BaseActivity<AmmeterSettingPricePresenter> implements AmmeterSettingPriceView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;


    private Intent intent = null;
    private String idnos = "";


    @Override
    protected int getLayoutId() {
        return R.layout.setting_price_ammeter;
    }

    @Override
    protected AmmeterSettingPricePresenter createPresenter() {
        return new AmmeterSettingPricePresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    //点击事件
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // For example, "A,B" becomes ["A","B"] once it goes through gson.toJson.
                String[] idnoLists = idnos.split(",");
                String unitPrice = tvUnitPrice.getText().toString();
                boolean okey = true;
                String okeyTip = "";
                // Empty input shows the fill-in message; otherwise the input must pass
                // MyCheck.isNumber and be at least 0.01, so 0.005 is rejected and 0.01 is
                // accepted.
                if (MyCheck.isNull(unitPrice)) {
                    okey = false;
                    okeyTip = getString(R.string.zb_qingtianxiedanjia);
                } else if (!MyCheck.isNumber(unitPrice) || Double.parseDouble(unitPrice) < 0.01) {
                    okey = false;
                    okeyTip = getString(R.string.zb_danjiantianxiebuzhengqu);
                }
                if (!okey) {
                    showToast(okeyTip);
                } else {
                    //禁用按钮
                    tvButton.setEnabled(false);
                    // The button is turned grey and disabled until the response arrives, which
                    // blocks repeat saves.
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    String judge = "landlordAmmeterSettingPrice";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", judge);
                    // The unit price is sent exactly as typed, not in its parsed form.
                    params.put("idnos", gson.toJson(idnoLists));
                    params.put("unitPrice", unitPrice);
                    mPresenter.ammeterSettingPriceSave(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        //获取intent的值
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // With no meters to update the screen has nothing to do, so it closes at once.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    /*保存请求成功*/
    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            // On failure the button becomes enabled and orange again, which reverses the disable
            // done before the request.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
