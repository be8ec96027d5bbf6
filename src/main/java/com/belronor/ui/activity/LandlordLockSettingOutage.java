/*
 * Sets the outage state for a group of locks, given as comma-separated idnos in the launching
 * intent, and saves it through the presenter. initData closes the screen when idnos is missing.
 * The state row flips outageState between 1 and 0 and swaps the radio icon. Save sends idnos as a
 * JSON array with the state and disables the button until onSaveSuccess, which closes on result
 * "1" and otherwise re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.LockSettingOutagePresenter;
import com.belronor.ui.mvp.LockSettingOutageView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordLockSettingOutage extends BaseActivity<LockSettingOutagePresenter> implements LockSettingOutageView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_outage_img)
    ImageView tvOutageImg;
    @BindView(R.id.tv_outage_state)
    LinearLayout tvOutageState;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private String idnos = "";
    /**
     * Sent as "1" or "0"; the value 1 pairs with the pressed radio icon.
     */
    private int outageState = 1;


    @Override
    protected LockSettingOutagePresenter createPresenter() {
        return new LockSettingOutagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_outage_lock;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_outage_state, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_outage_state:
                // Any positive value counts as set, so the toggle only ever writes 0 or 1.
                if (outageState > 0) {
                    outageState = 0;
                    tvOutageImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    outageState = 1;
                    tvOutageImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                // For example, "A1,B2" splits into two entries and is sent as ["A1","B2"].
                String[] idnosList = idnos.split(",");

                // Disabled and greyed so the save can't be sent twice while a request is pending.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordLockSettingOutage");
                params.put("idnos", gson.toJson(idnosList));
                params.put("outageState", String.valueOf(outageState));

                mPresenter.lockSettingOutageSave(params);
                break;
        }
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
    public void onSaveSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // On failure the button is enabled again and its orange background restored so the
            // user can retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
