/*
 * Saves a balance threshold in whole numbers and an on/off flag for automatic SMS, for the meters
 * whose ids arrive comma-separated in the "idnos" extra. Tapping the toggle row flips autoSmsState
 * and its radio icon. The confirm button validates the threshold, disables itself, and passes the
 * request to the presenter. onSaveSuccess closes the screen on result "1"; otherwise it shows the
 * message and re-enables the button.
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
import com.belronor.ui.mvp.GasmeterSettingSmsPresenter;
import com.belronor.ui.mvp.GasmeterSettingSmsView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 功能描述：房东燃气表短信通知
 */
public class LandlordGasmeterSettingSms extends BaseActivity<GasmeterSettingSmsPresenter> implements GasmeterSettingSmsView {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_under_balance)
    EditText tvUnderBalance;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private String idnos = "";
    /**
     * 1 means on and 0 means off; the field starts at 1, so the request sends "1" unless the
     * toggle is tapped.
     */
    private int autoSmsState = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.setting_sms_gasmeter;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_auto_sms_state://切换自动短信通知选框
                // Any positive value counts as on, so the toggle always lands on exactly 0 or 1.
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button://确认按钮按钮
                Gson gson = new Gson();
                // The ids are split on commas and sent as a JSON array, so "a,b" becomes
                // ["a","b"].
                String[] idnoArray = idnos.split(",");
                String underBalance = tvUnderBalance.getText().toString();
                // Short-circuit order means the text is parsed only when it is not empty. A
                // threshold below 1, such as 0, or text that is not a whole number, is rejected.
                if (MyCheck.isNull(underBalance) || !MyCheck.isInteger(underBalance) || Integer.parseInt(underBalance) < 1) {
                    showToast(getString(R.string.zb_yuershezhibunengdiyu1yuan));
                } else {
                    // The button is disabled and greyed so the request cannot be sent twice while
                    // waiting; onSaveSuccess re-enables it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "landlordGasmeterSettingSms");
                    // The threshold is sent as typed text, and the flag as "0" or "1".
                    map.put("underBalance", underBalance);
                    map.put("idnos", gson.toJson(idnoArray));
                    map.put("autoSmsState", String.valueOf(autoSmsState));
                    mPresenter.gasmeterSettingSmsSave(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // No current settings are fetched; the screen only collects new values for these ids.
        if (MyCheck.isNull(idnos)) {
            finish();
        }
    }

    @Override
    protected GasmeterSettingSmsPresenter createPresenter() {
        return new GasmeterSettingSmsPresenter(this);
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {//返回成功
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());//提示错误信息
            // Restores the orange look that was removed when the button was disabled.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
