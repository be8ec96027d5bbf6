/*
 * Sets a low-balance limit and an automatic-message on/off flag for every water meter in the
 * comma-separated "idnos" extra. autoSmsState starts at 1 and each tap on the state row flips it
 * and its radio image. The save click checks that the limit is a whole number of at least 1,
 * disables the button and sends the limit, the ids as a JSON array and the flag as "0" or "1".
 * onSaveSuccess closes the screen or turns the button back on.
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
import com.belronor.ui.mvp.WatermeterSettingSmsPresenter;
import com.belronor.ui.mvp.WatermeterSettingSmsView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordWatermeterSettingSms extends BaseActivity<WatermeterSettingSmsPresenter> implements WatermeterSettingSmsView{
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
     * Starts at 1; the radio image is only changed on a tap, so whatever image the layout shows
     * first has to match this starting value.
     */
    private int autoSmsState = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_sms_watermeter;
    }

    @Override
    protected WatermeterSettingSmsPresenter createPresenter() {
        return new WatermeterSettingSmsPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_sms_state:
                // Any positive value counts as on and becomes 0; 0 becomes 1. The value therefore
                // only ever moves between 0 and 1.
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
                String[] idnos = this.idnos.split(",");
                String underBalance = tvUnderBalance.getText().toString();                

                boolean invalid;
                try {
                    // isNull is checked first, so empty text never reaches parseInt. Values such
                    // as "0" fail the check, and "0.5" or "abc" throw and are caught, so all three
                    // show the same toast. "1" and above pass and are sent exactly as typed.
                    invalid = MyCheck.isNull(underBalance) || Integer.parseInt(underBalance) < 1;
                } catch (NumberFormatException e) {
                    invalid = true;
                }
                if (invalid) {
                    showToast(getString(R.string.zb_yuershezhibunengdiyu1yuan));
                    return;
                }

                // The button stays disabled until a failed reply re-enables it, so only one save
                // request is in flight at a time.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordWatermeterSettingSms");
                params.put("underBalance", underBalance);
                // For example, "3,7" becomes the JSON array text ["3","7"].
                params.put("idnos", gson.toJson(idnos));
                params.put("autoSmsState", String.valueOf(autoSmsState));
                mPresenter.watermeterSettingSmsSave(params);
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");

        // No return follows, but nothing comes after it in this method.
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
