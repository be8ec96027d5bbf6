/*
 * Lets a staff user replace a meter's device number. The old number arrives as the "oldDevice"
 * intent extra and the user types the new one. A button click checks the new number and sends a
 * request map to the presenter. The presenter's answer comes back through onSuccess, which either
 * closes the screen or re-enables the button for a retry. Between sending and that answer the
 * button stays disabled and grey, which blocks duplicate submissions.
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.StaffAmmeterChangePresenter;
import com.belronor.ui.mvp.StaffAmmeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffAmmeterChange extends BaseActivity<StaffAmmeterChangePresenter>
        implements StaffAmmeterChangeView
        , View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    /**
     * Holds the text last read from the field; it is refreshed only when the button is clicked,
     * not while typing.
     */
    private String deviceId = "";
    /**
     * Filled from the intent in initData; if it is missing the screen closes, so a request never
     * goes out with it unset.
     */
    private String oldDevice = "";

    @Override
    protected StaffAmmeterChangePresenter createPresenter() {
        return new StaffAmmeterChangePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_change;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String toast = "";
                Boolean aBoolean = true;

                deviceId = tvDevice.getText().toString();
                // Only the length is checked, so any 12 characters pass, letters included; an
                // 11-character entry, for example, sets aBoolean to false and shows the toast
                // instead of sending.
                if(deviceId.length() != 12){
                    aBoolean = false;
                    toast = getString(R.string.zb_qingshuru12weichangdushebeihao);
                }
                if (!aBoolean) {
                    showToast(toast);
                } else {
                    // Disabling and greying the button before the request keeps repeated taps from
                    // sending several change requests; onSuccess undoes this on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffChangeAmmeter");
                    map.put("newDevice", deviceId);
                    // Sends the number passed in by the caller alongside the typed one, so the
                    // request names both the meter being replaced and its replacement.
                    map.put("oldDevice", oldDevice);
                    mPresenter.staffChangeAmmeter(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        oldDevice = intent.getStringExtra("oldDevice");
        // With no old device number there is nothing to replace, so the screen closes at once;
        // finish() does not end this method, but nothing follows it here.
        if (MyCheck.isNull(oldDevice)) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel model) {
        // A result of "1" counts as success and closes the screen after showing the message; any
        // other result, null included, shows the message and restores the button's enabled state
        // and orange colour.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
