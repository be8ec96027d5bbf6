/*
 * Sets the low-balance SMS rule for one or more meters: a whole-number balance threshold of at
 * least 1, plus an on/off switch for automatic SMS. The switch state is kept in autoSmsState,
 * which starts at 1, and a tap on the toggle row flips it along with its radio icon. The confirm
 * click checks the threshold, turns the comma-separated idnos from the intent into a JSON array,
 * disables the button and asks the presenter to save. onSaveSuccess closes the screen or turns the
 * button back on.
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
import com.belronor.ui.mvp.AmmeterSettingSmsPresenter;
import com.belronor.ui.mvp.AmmeterSettingSmsView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterSettingSms extends BaseActivity<AmmeterSettingSmsPresenter> implements AmmeterSettingSmsView {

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
    /**
     * Read in initData; the screen closes if the value is missing or empty.
     */
    private String idnos = "";
    //选择是否有效
    private int autoSmsState = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.setting_sms_ammeter;
    }

    @Override
    protected AmmeterSettingSmsPresenter createPresenter() {
        return new AmmeterSettingSmsPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    //点击事件
    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // autoSmsState holds only 1 or 0, and this toggle keeps the radio icon in step with
            // it.
            case R.id.tv_auto_sms_state:
                //切换选中和未选中的样式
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
                String[] idnoLists = idnos.split(",");
                String underBalance = tvUnderBalance.getText().toString();
                boolean okey = true;
                String okeyTip = "";
                // The checks run left to right and stop at the first failure, so parseInt sees
                // only text that MyCheck.isInteger accepts; "0" is rejected and "5" passes.
                if (MyCheck.isNull(underBalance) || !MyCheck.isInteger(underBalance) || Integer.parseInt(underBalance) < 1) {
                    okey = false;
                    okeyTip = getString(R.string.zb_yuershezhibunengdiyu1yuan);
                }
                if (!okey) {
                    showToast(okeyTip);
                } else {
                    //禁用按钮
                    tvButton.setEnabled(false);
                    // The button is greyed out and disabled until onSaveSuccess runs, which
                    // prevents duplicate requests.
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    String judge = "landlordAmmeterSettingSms";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", judge);
                    params.put("underBalance", underBalance);
                    params.put("idnos", gson.toJson(idnoLists));
                    // The switch is sent as "1" or "0".
                    params.put("autoSmsState", String.valueOf(autoSmsState));
                    mPresenter.ammeterSettingSmsSave(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        idnos = intent.getStringExtra("idnos");
        // Without meter ids there is nothing to configure, so the screen closes.
        if (MyCheck.isNull(idnos)) {
            finish();
        }

    }

    /*保存成功之后返回数据*/
    @Override
    public void onSaveSuccess(BaseModel model) {
        // Only result "1" closes the screen; any other result shows the message and lets the user
        // retry.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            // Restores the enabled, orange state that was turned off before the request was sent.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
