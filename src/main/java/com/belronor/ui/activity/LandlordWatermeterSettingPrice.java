/*
 * Sets one unit price for every water meter listed in the comma-separated "idnos" extra. initData
 * closes the screen when that extra is missing. The save click checks the price text, disables the
 * button and passes the ids, as a JSON array, and the price to the presenter. onSaveSuccess either
 * closes the screen or turns the button back on so the user can retry.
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
import com.belronor.ui.mvp.WatermeterSettingPricePresenter;
import com.belronor.ui.mvp.WatermeterSettingPriceView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordWatermeterSettingPrice extends BaseActivity<WatermeterSettingPricePresenter> implements WatermeterSettingPriceView{
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    /**
     * Holds the raw comma-separated extra; it is only split when save is pressed.
     */
    private String idnos = "";

    @Override
    protected int getLayoutId() {
        return R.layout.setting_price_watermeter;
    }

    @Override
    protected WatermeterSettingPricePresenter createPresenter() {
        return new WatermeterSettingPricePresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // For example, "12,15" splits into ["12","15"], and Gson below turns that into the
                // JSON array text ["12","15"].
                String[] idnos = this.idnos.split(",");
                String unitPrice = tvUnitPrice.getText().toString();
                boolean isValid = true;
                String msg = "";
                if (MyCheck.isNull(unitPrice)) {
                    isValid = false;
                    msg = getString(R.string.zb_qingtianxiedanjia);
                } else {
                    try {
                        // Prices below 0.01 are rejected, so "0.005" fails and "0.01" passes. Text
                        // that is not a number, such as "abc", gets the same message through the
                        // catch. An accepted price is sent exactly as typed, so "5.50" stays
                        // "5.50".
                        if (Double.parseDouble(unitPrice) < 0.01) {
                            isValid = false;
                            msg = getString(R.string.zb_danjiantianxiebuzhengqu);
                        }
                    } catch (NumberFormatException e) {
                        isValid = false;
                        msg = getString(R.string.zb_danjiantianxiebuzhengqu);
                    }
                }

                if (!isValid) {
                    showToast(msg);
                    return;
                }

                // The button stays grey and disabled while the request is pending, and only a
                // failed reply in onSaveSuccess turns it back on; a successful reply closes the
                // screen.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordWatermeterSettingPrice");
                params.put("idnos", gson.toJson(idnos));
                params.put("unitPrice", unitPrice);
                mPresenter.watermeterSettingPriceSave(params);
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");

        // There is no return here, but nothing follows in this method, so the screen simply closes
        // after the check.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel mBaseModel) {
        if ("1".equals(mBaseModel.getResult())) {
            showToast(mBaseModel.getMsg());
            finish();
        } else {
            showToast(mBaseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
