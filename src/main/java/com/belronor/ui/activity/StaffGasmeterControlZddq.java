/*
 * Shows the saved control settings of the device whose id arrives in the launching intent, lets
 * staff edit one whole-number threshold and two on/off flags, and submits them. initData requests
 * the details through the presenter, onSuccess passes the returned bean to setView to fill the
 * screen, and onClick toggles the flags or validates and sends the form. The flags live in
 * autoOffState and autoOnState as the strings "0" or "1", shared by the click handler, setView and
 * the request map. onControlSuccess either closes the screen with result code 1 or re-enables the
 * submit button so the user can retry.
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
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.mvp.StaffGasmeterControlPresenter;
import com.belronor.ui.mvp.StaffGasmeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffGasmeterControlZddq extends BaseActivity<StaffGasmeterControlPresenter> implements StaffGasmeterControlView,View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_under_stere)
    EditText tvUnderStere;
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

    private Intent intent = null;

    /**
     * Read once from the "device" extra in initData and sent unchanged with both the detail and
     * the setting request.
     */
    private String device = "";

    /**
     * "1" means selected and anything else means not selected; the strings go into the request
     * exactly as held, and setView overwrites them with the server's values.
     */
    private String autoOffState = "0";
    private String autoOnState = "0";

    /**
     * Last bean accepted by onSuccess, kept after setView has copied it into the views.
     */
    private GasmeterControlBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.staff_gasmeter_control_zddq;
    }

    @Override
    protected StaffGasmeterControlPresenter createPresenter() {
        return new StaffGasmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_auto_off_state, R.id.tv_auto_on_state, R.id.tv_button})
    public void onClick(View v) {
        // The four ids here match the @OnClick list, so every click the binding forwards lands in
        // one of these cases.
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_off_state:
                // Toggle, e.g. "0" becomes "1" and the pressed radio icon is shown; the icon is
                // changed together with the string so the screen and the submitted value agree.
                if("1".equals(autoOffState)){
                    autoOffState = "0";
                    tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    autoOffState = "1";
                    tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_auto_on_state:
                if("1".equals(autoOnState)){
                    autoOnState = "0";
                    tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    autoOnState = "1";
                    tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                {
                    boolean verify = true;
                    String msg = "";
                    // The raw text is sent as entered once it passes the checks below, so the
                    // server receives exactly what was typed.
                    String underStere = tvUnderStere.getText().toString();
                    // An empty value and a non-integer value both show the same message and stop
                    // the submit.
                    if(MyCheck.isNull(underStere)){
                        msg = getString(R.string.zb_qingtianxiediyufangwei);
                        verify = false;
                    }else if(!MyCheck.isInteger(underStere)){
                        msg = getString(R.string.zb_qingtianxiediyufangwei);
                        verify = false;
                    }else{
                        // Rejects a positive threshold when both flags are on: "5" with both "1"
                        // is refused, while "0" with both "1", or "5" with only one flag on,
                        // passes.
                        if(Integer.parseInt(underStere)>0 && "1".equals(autoOffState) && "1".equals(autoOnState)){
                            msg = getString(R.string.zb_tongshishezhizidongduanqihezidongshangqifangshubunenggaoyu0fang);
                            verify = false;
                        }
                    }
                    if (!verify) {
                        showToast(msg);
                    }else{
                        // Greying and disabling the button blocks a second submit while the
                        // request is pending; onControlSuccess restores it only on failure.
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "staffGasmeterControl");
                        // The same "2" is sent with the detail request in initData.
                        params.put("currTab", "2");
                        params.put("device", device);
                        params.put("underStere", underStere);
                        params.put("autoOffState", autoOffState);
                        params.put("autoOnState", autoOnState);
                        mPresenter.staffGasmeterControlSetting(params);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // When the extra is missing or MyCheck.isNull rejects it, the screen closes without making
        // any request.
        device = getIntent().getStringExtra("device");
        if(MyCheck.isNull(device)){
            finish();
        }else{
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffGasmeterControlDetail");
            params.put("device", device);
            params.put("currTab", "2");
            mPresenter.staffGasmeterControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> data) {
        // Only a result of "1" fills the screen; any other result just shows the server's message
        // and leaves the defaults "0" in place.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {
            // Result code 1 tells the caller the setting was saved before this screen closes.
            setResult(1, intent);
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());
            // Reverts the disabled grey state from the submit branch so the user can correct the
            // input and retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Besides filling the text views, this replaces both flag strings with String.valueOf of the
     * bean's values, so any value other than "1" shows as not selected.
     */
    private void setView(GasmeterControlBean data){
        //燃气表编号
        tvIdno.setText(data.getIdno());
        //燃气表名
        tvTitle.setText(data.getVillageTitle()+data.getTitle());
        //低于方数
        tvUnderStere.setText(String.valueOf(data.getUnderStere()));
        //自动断气
        autoOffState = String.valueOf(data.getAutoOffState());
        //自动上气
        autoOnState = String.valueOf(data.getAutoOnState());

        // Icons are set from the freshly loaded strings here, because later clicks only flip them
        // relative to this starting state.
        if("1".equals(autoOffState)){
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
        }else{
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
        }

        if("1".equals(autoOnState)){
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
        }else{
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
        }
    }
}
