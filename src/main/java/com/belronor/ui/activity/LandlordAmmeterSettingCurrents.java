/*
 * Lets the user set a current limit for the comma-separated list passed as the "idnos" extra, and
 * sends it through the presenter. The click handler checks that the entered value is a whole
 * number from 1 to 80 before it builds the request map. The presenter reports back through
 * onSaveSuccess, which closes the screen on a result of "1" and otherwise shows the message and
 * re-enables the button that the click disabled. initData must have filled idnos before any save
 * click, because the save branch splits it.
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
import com.belronor.ui.mvp.AmmeterSettingCurrentsPresenter;
import com.belronor.ui.mvp.AmmeterSettingCurrentsView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterSettingCurrents extends BaseActivity<AmmeterSettingCurrentsPresenter> implements AmmeterSettingCurrentsView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_limit_currents)
    EditText tvLimitCurrents;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;

    /**
     * Read from the launching intent; initData finishes the activity when MyCheck.isNull reports
     * it missing.
     */
    private String idnos = "";

    @Override
    protected AmmeterSettingCurrentsPresenter createPresenter() {
        return new AmmeterSettingCurrentsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_currents_ammeter;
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
                String limitCurrents = "";
                boolean tag = true;
                Gson gson = new Gson();

                // Sent as a JSON array, so "a,b" becomes ["a","b"] in the request.
                String[] idnosArr = idnos.split(",");
                limitCurrents = tvLimitCurrents.getText().toString();
                if (MyCheck.isNull(limitCurrents)) {
                    msg = getString(R.string.zb_qingtianxiexianzhidianliu);
                    tag = false;
                } else {
                    // Both bounds are inclusive: 1 and 80 pass, while 0 and 81 show the range
                    // message.
                    if (Integer.parseInt(limitCurrents) < 1|| Integer.parseInt(limitCurrents) > 80) {
                        msg = getString(R.string.zb_dianliuxianzhizai1Adao80Azhijian);
                        tag = false;
                    }
                }

                if (!tag) {
                    showToast(msg);
                } else {
                    // Disabled and greyed so one click sends one request; only a non-"1" result in
                    // onSaveSuccess turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    // The "do" entry names the server operation this request asks for.
                    map.put("do", "landlordAmmeterSettingCurrents");	//封装接口
                    map.put("idnos", gson.toJson(idnosArr));
                    map.put("limitCurrents", limitCurrents);
                    mPresenter.ammeterSettingCurrentsSave(map);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        // Only a result of exactly "1" counts as success; any other value, including null,
        // re-enables the button so the user can retry.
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
