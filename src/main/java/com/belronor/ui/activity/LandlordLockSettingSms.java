/*
 * Saves SMS reminder settings for a group of locks whose idnos come from the launching intent.
 * initData shows a minutes field for type "GX" and a days field for any other type, and closes
 * when either extra is missing. Save turns blank fields into "0", checks the range of the visible
 * field, sends both values, the idnos as a JSON array and the auto-SMS state, then keeps the
 * button disabled until onSaveSuccess answers.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.LockSettingSmsPresenter;
import com.belronor.ui.mvp.LockSettingSmsView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordLockSettingSms extends BaseActivity<LockSettingSmsPresenter> implements LockSettingSmsView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_minutes)
    LinearLayout tvMinutes;
    @BindView(R.id.tv_under_minutes)
    EditText tvUnderMinutes;
    @BindView(R.id.tv_days)
    LinearLayout tvDays;
    @BindView(R.id.tv_under_days)
    EditText tvUnderDays;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private String idnos = "";
    /**
     * Replaced by the intent's "type" in initData.
     */
    private String type = "PT";
    /**
     * Sent as "1" or "0" and toggled by the auto-SMS row.
     */
    private int autoSmsState = 1;

    @Override
    protected LockSettingSmsPresenter createPresenter() {
        return new LockSettingSmsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_sms_lock;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_sms_state:
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                Gson gson = new Gson();
                String[] idnosList = idnos.split(",");
                String underDays = tvUnderDays.getText().toString();
                String underMinutes = tvUnderMinutes.getText().toString();

                // Blank fields become "0" so parseInt has a number, and the hidden field is still
                // sent as "0".
                if (MyCheck.isNull(underDays)) {
                    underDays = "0";
                }
                if (MyCheck.isNull(underMinutes)) {
                    underMinutes = "0";
                }

                // For "GX", minutes must be between 15 and 45 inclusive. A blank field becomes 0
                // and is rejected, 45 passes, and 46 is rejected.
                if ("GX".equals(type)
                        && (Integer.parseInt(underMinutes) < 15 || Integer.parseInt(underMinutes) > 45)) {
                    showToast(getString(R.string.zb_daoqifenzhongshuxianzhizai15dao45zhijian));
                    return;
                }

                // For every other type, days must be between 1 and 30 inclusive, so a blank field
                // (0) is rejected.
                if (!"GX".equals(type)
                        && (Integer.parseInt(underDays) < 1 || Integer.parseInt(underDays) > 30)) {
                    showToast(getString(R.string.zb_daoqitianshushuxianzhizai1dao30zhijian));
                    return;
                }

                // Disabled only after validation passes, so a rejected input leaves the button
                // usable.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordLockSettingSms");
                // Both values are always sent; the one that doesn't apply to the type holds
                // whatever its hidden field contains, or "0".
                params.put("underDays", underDays);
                params.put("underMinutes", underMinutes);
                params.put("idnos", gson.toJson(idnosList));
                params.put("autoSmsState", String.valueOf(autoSmsState));

                mPresenter.lockSettingSmsSave(params);
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        idnos = intent.getStringExtra("idnos");

        if (!MyCheck.isNull(idnos) && !MyCheck.isNull(type)) {
            if ("GX".equals(type)) {
                tvMinutes.setVisibility(View.VISIBLE);
                tvDays.setVisibility(View.GONE);
            } else {
                tvDays.setVisibility(View.VISIBLE);
                tvMinutes.setVisibility(View.GONE);
            }
        } else {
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
