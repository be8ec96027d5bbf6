/*
 * Shows the current settings of one meter and lets the user edit and submit them. initData reads
 * the "device" extra and asks the presenter for its details. onSuccess passes the result to
 * setView, which fills the fields and sets autoOffState and autoOnState. Clicks on the two rows
 * flip those flags, and the submit button validates the threshold before sending all values back.
 * onControlSuccess either finishes with result code 1 or re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.mvp.LandlordAmmeterControlPresenter;
import com.belronor.ui.mvp.LandlordAmmeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterControlZddd extends BaseActivity<LandlordAmmeterControlPresenter> implements LandlordAmmeterControlView,View.OnClickListener{
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_under_battery)
    EditText tvUnderBattery;
    @BindView(R.id.tv_auto_off_img)
    ImageView tvAutoOffImg;
    @BindView(R.id.tv_auto_off_state)
    LinearLayout tvAutoOffState;
    @BindView(R.id.tv_auto_on_img)
    ImageView tvAutoOnImg;
    @BindView(R.id.tv_auto_on_state)
    LinearLayout tvAutoOnState;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Never assigned in this class, so setResult in onControlSuccess passes a null data Intent.
     */
    private Intent intent = null;
    /**
     * Filled from the launching Intent in initData and sent with both the detail request and the
     * settings request.
     */
    private String device = "";
    /**
     * Holds "0" or "1", and "1" shows the pressed radio image. It is flipped by row clicks and
     * overwritten by setView with the server's value, so the UI and this field must always change
     * together.
     */
    private String autoOffState = "0";
    private String autoOnState = "0";
    /**
     * Last detail object received. It is kept after setView but not read again here.
     */
    private AmmeterControlBean data;
    @Override
    protected LandlordAmmeterControlPresenter createPresenter() {
        // The presenter receives this activity as its view, so responses come back through
        // onSuccess and onControlSuccess.
        return new LandlordAmmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }


    @Override
    @OnClick({R.id.rlt_back,R.id.tv_button,R.id.tv_auto_off_state,R.id.tv_auto_on_state})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rlt_back:
            finish();
            break;
        case R.id.tv_button:
            // The raw text is sent to the server unchanged. The parsed int below is used only for
            // validation.
            String underBattery = tvUnderBattery.getText().toString();
            boolean check = true;
            String msg = "";
            if (MyCheck.isNull(underBattery)) {
                check = false;
                msg = getString(R.string.zb_qingtianxiediyudushu);
            } else {
                // Stays 0 when parsing fails. Non-numeric text such as "abc" is rejected with the
                // fill-in message, and the combined-flag check below cannot trigger for it.
                int underBatteryInt = 0;
                try {
                    underBatteryInt = Integer.parseInt(underBattery);
                } catch (NumberFormatException e) {
                    check = false;
                    msg = getString(R.string.zb_qingtianxiediyudushu);
                }
                // A positive value is rejected only when both flags are "1". For example, "5" with
                // both on is refused, "0" with both on is accepted, and "5" with only one on is
                // accepted.
                if (underBatteryInt > 0 && "1".equals(autoOffState) && "1".equals(autoOnState)) {
                    check = false;
                    msg = getString(R.string.zb_tongshishezhizidongduandianhezidongshangdiandushubunenggaoyu0du);
                }
            }
            if (!check) {
                showToast(msg);
            } else {
                // Disabling and greying the button blocks repeat submissions while the request is
                // pending. It is re-enabled only on the failure branch of onControlSuccess,
                // because success finishes the activity.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> params = new HashMap<>();
                // "do" names the server action. currTab "2" accompanies both this request and the
                // detail request.
                params.put("do", "landlordAmmeterControl");
                params.put("currTab", "2");
                params.put("device", device);
                params.put("underBattery", underBattery);
                params.put("autoOffState", autoOffState);
                params.put("autoOnState", autoOnState);
                mPresenter.landlordAmmeterControlSetting(params);
            }
            break;
        case R.id.tv_auto_off_state:
            if ("1".equals(autoOffState)) {
                autoOffState = "0";
                tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
            } else {
                autoOffState = "1";
                tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
            }
            break;
        case R.id.tv_auto_on_state:
            if ("1".equals(autoOnState)) {
                autoOnState = "0";
                tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
            } else {
                autoOnState = "1";
                tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void initData() {
        // A missing or empty device closes the screen before any request is made, so every later
        // request has a device value.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordAmmeterControlDetail");
            params.put("device", device);
            params.put("currTab", "2");
            mPresenter.landlordAmmeterControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterControlBean> result) {
        // A result of "1" marks success. Any other value shows the server's message and leaves the
        // fields as they were.
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            // Result code 1 tells the caller the settings were saved, and finish closes the screen
            // right after the toast.
            setResult(1, intent);
            showToast(result.getMsg());
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(AmmeterControlBean data) {
        tvIdno.setText(data.getIdno());
        // The title is the village title and the item title joined with no separator.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvUnderBattery.setText(String.valueOf(data.getUnderBattery()));
        // Server values are turned into strings so they can be compared with "1". Any value other
        // than 1 shows the unselected image.
        autoOffState = String.valueOf(data.getAutoOffState());
        autoOnState = String.valueOf(data.getAutoOnState());
        if ("1".equals(autoOffState)) {
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
        } else {
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
        }
        if ("1".equals(autoOnState)) {
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
        } else {
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_control_zddd;
    }
}
