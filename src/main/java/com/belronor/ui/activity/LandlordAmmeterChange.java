/*
 * Activity that replaces a landlord's meter device. It reads the old device number from the
 * launching intent, lets the user type a new one, and sends both to
 * LandlordAmmeterChangePresenter. Pressing confirm checks that the new number is exactly 12
 * characters, then disables and greys the button while the request runs. onSuccess shows the
 * server message and closes the screen on result "1". On any other result it shows the message and
 * turns the button back on so the user can retry.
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
import com.belronor.ui.mvp.LandlordAmmeterChangePresenter;
import com.belronor.ui.mvp.LandlordAmmeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterChange extends BaseActivity<LandlordAmmeterChangePresenter> implements LandlordAmmeterChangeView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;//设备号
    @BindView(R.id.tv_button)
    Button tvButton;//确定
    /**
     * Overwritten with the field's text on each confirm press.
     */
    private String newDevice = "";
    /**
     * Device being replaced, taken from the "oldDevice" intent extra and sent with every change
     * request.
     */
    private String oldDevice = "";

    private Intent intent = null;

    @Override
    protected LandlordAmmeterChangePresenter createPresenter() {
        return new LandlordAmmeterChangePresenter(this);
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    /**
     * Both the back icon and the confirm button route here through the binding's listeners.
     */
    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                boolean intput = false;
                String msg = "";
                newDevice = tvDevice.getText().toString();
                // Only the length is checked, so "ABC123456789" passes with 12 characters, while
                // an 11-character entry shows the prompt toast and sends nothing.
                if (newDevice.length() != 12) {
                    intput = false;
                    msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
                } else {
                    intput = true;
                }

                if (intput) {
                    // Disabling the button first stops further presses from sending duplicate
                    // requests until a failed result in onSuccess enables it again.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> hashMap = new HashMap();
                    // "do" names the server action, and the map also carries the new and old
                    // numbers.
                    hashMap.put("do", "landlordChangeAmmeter");
                    hashMap.put("newDevice", newDevice);
                    hashMap.put("oldDevice", oldDevice);
                    mPresenter.landlordChangeAmmeter(hashMap);
                } else {
                    showToast(msg);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_change;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // getStringExtra returns null when the launching intent has no such extra.
        oldDevice = intent.getStringExtra("oldDevice");
        // The screen closes when MyCheck.isNull reports no old number, because a change request
        // needs one.
        if (MyCheck.isNull(oldDevice)) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel) {
        // Only result "1" counts as success, and any other value, null included, takes the retry
        // path.
        if ("1".equals(baseModel.getResult())) {
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // Restores the enabled state and orange colour that the confirm press switched off, so
            // the user can correct the number and resubmit.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
