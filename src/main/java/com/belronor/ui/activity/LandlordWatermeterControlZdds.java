/*
 * A screen for one device's threshold settings, using the same presenter as the other control
 * screen but with currTab "2". initData requests the details, and onSuccess fills the threshold
 * field and two radio-style flags through setView. Tapping a flag's row flips the flag's "0"/"1"
 * string and its icon. The submit button validates the threshold, disables itself and sends the
 * threshold with both flags, and onControlSuccess finishes the screen or re-enables the button.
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
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.LandlordWatermeterControlPresenter;
import com.belronor.ui.mvp.LandlordWatermeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;
import java.util.Map;

public class LandlordWatermeterControlZdds extends BaseActivity<LandlordWatermeterControlPresenter> implements LandlordWatermeterControlView,View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_under_tonnage)
    EditText tvUnderTonnage;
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
    private String device = "";
    /**
     * Holds "0" or "1". The initial "0" is replaced by the server value in setView, flipped by row
     * taps, and sent unchanged in the setting body.
     */
    private String autoOffState = "0";
    private String autoOnState = "0";
    private WatermeterControlBean data;

    @Override
    protected LandlordWatermeterControlPresenter createPresenter() {
        return new LandlordWatermeterControlPresenter(LandlordWatermeterControlZdds.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_control_zdds;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_auto_off_state, R.id.tv_auto_on_state, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_off_state:
                // Any value other than "1", including an unexpected server value, becomes "1" on
                // the first tap.
                if("1".equals(autoOffState)) {
                    autoOffState = "0";
                    tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    autoOffState = "1";
                    tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_auto_on_state:
                if("1".equals(autoOnState)) {
                    autoOnState = "0";
                    tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
                }else{
                    autoOnState = "1";
                    tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                String underTonnage = tvUnderTonnage.getText().toString();
                boolean isCheck = true;
                String errorStr = "";
                if(MyCheck.isNull(underTonnage)){
                    isCheck = false;
                    errorStr = getString(R.string.zb_qingtianxiediyudunwei);
                }else if(!MyCheck.isInteger(underTonnage)){
                    isCheck = false;
                    errorStr = getString(R.string.zb_qingtianxiediyudunwei);
                }else if(Integer.parseInt(underTonnage) > 0 && "1".equals(autoOffState) && "1".equals(autoOnState)){
                    // auto shut-off and auto reopen together require a threshold of 0
                    isCheck = false;
                    errorStr = getString(R.string.zb_tongshishezhizidongduanshuihezidongshangshuidunshubunenggaoyu0dun);
                }
                if(!isCheck){
                    showToast(errorStr);
                    return;
                }
                // Disabled and greyed to block duplicate submissions until onControlSuccess
                // reports a failure.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> bodyEdit = new HashMap<>();
                bodyEdit.put("do", "landlordWatermeterControl");
                bodyEdit.put("currTab", "2");
                bodyEdit.put("device", device);
                bodyEdit.put("underTonnage", underTonnage);
                bodyEdit.put("autoOffState", autoOffState);
                bodyEdit.put("autoOnState", autoOnState);
                mPresenter.landlordWatermeterControlSetting(bodyEdit);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");
        if(MyCheck.isNull(device)){
            finish();
        }else{
            HashMap<String, String> body = new HashMap<>();
            body.put("do", "landlordWatermeterControlDetail");
            body.put("device", device);
            body.put("currTab", "2");
            mPresenter.landlordWatermeterControlDetail(body);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> model) {
        if("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else{
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if("1".equals(model.getResult())){
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        }else{
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Copies the server values into the form, so the row toggles start from the stored flags
     * rather than the field defaults.
     */
    private void setView(WatermeterControlBean data) {
        tvIdno.setText(data.getIdno());
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvUnderTonnage.setText(String.valueOf(data.getUnderTonnage()));
        // String.valueOf keeps the server value as text, so only an exact "1" shows the pressed
        // icon.
        autoOffState = String.valueOf(data.getAutoOffState());
        autoOnState = String.valueOf(data.getAutoOnState());
        if("1".equals(autoOffState)) {
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_pressed);
        }else{
            tvAutoOffImg.setImageResource(R.mipmap.ic_radio_normal);
        }
        if("1".equals(autoOnState)) {
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_pressed);
        }else{
            tvAutoOnImg.setImageResource(R.mipmap.ic_radio_normal);
        }
    }

}
