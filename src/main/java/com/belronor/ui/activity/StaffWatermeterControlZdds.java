/*
 * Lets staff view and change one water meter's underTonnage value and its two flags, autoOffState
 * and autoOnState, for the device id in the intent. initData requests the detail with currTab 2,
 * onSuccess keeps the bean, and setView copies its values into the text field and the two radio
 * images. Each row click flips its flag and image. The submit button validates, locks itself and
 * sends all three values, and onControlSuccess either closes with result code 1 or unlocks the
 * button.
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
import com.belronor.ui.mvp.StaffWatermeterControlPresenter;
import com.belronor.ui.mvp.StaffWatermeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffWatermeterControlZdds extends BaseActivity<StaffWatermeterControlPresenter> implements StaffWatermeterControlView, View.OnClickListener {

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
     * Flags are kept as the strings "1" or "0" and sent unchanged; any other value from setView
     * counts as off for display and toggling.
     */
    private String autoOffState = "0";
    private String autoOnState = "0";
    private WatermeterControlBean data;

    @Override
    protected StaffWatermeterControlPresenter createPresenter() {
        return new StaffWatermeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_auto_off_state, R.id.tv_auto_on_state, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_off_state:
                // A flag of "1" becomes "0" with the normal image; any other value becomes "1"
                // with the pressed image.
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
            case R.id.tv_button:
                // Empty and non-integer text show the same message. A value above 0 is rejected
                // only when both flags are "1". For example, "5" with both flags on fails, while
                // "0" with both on, or "5" with one on, passes.
                boolean ok = true;
                String ts = "";
                String underTonnage = tvUnderTonnage.getText().toString();
                if (MyCheck.isNull(underTonnage)) {
                    ok = false;
                    ts = getString(R.string.zb_qingtianxiediyudunwei);
                } else if (!MyCheck.isInteger(underTonnage)) {
                    ok = false;
                    ts = getString(R.string.zb_qingtianxiediyudunwei);
                } else if (Integer.parseInt(underTonnage) > 0) {
                    if ("1".equals(autoOffState) && "1".equals(autoOnState)) {
                        ok = false;
                        ts = getString(R.string.zb_tongshishezhizidongduanshuihezidongshangshuidunshubunenggaoyu0dun);
                    }
                }

                if (!ok) {
                    showToast(ts);
                    return;
                }

                // Locks the button against repeat submissions until onControlSuccess sees a result
                // other than "1".
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));

                HashMap<String, String> map = new HashMap<>();
                map.put("do", "staffWatermeterControl");
                // StaffWatermeterControlYhxg sends the same do value with currTab 1 and tenant
                // fields instead.
                map.put("currTab", "2");
                map.put("device", device);
                map.put("underTonnage", underTonnage);
                map.put("autoOffState", autoOffState);
                map.put("autoOnState", autoOnState);
                mPresenter.staffWatermeterControlSetting(map);
                break;
        }
    }


    @Override
    protected void initData() {

        device = getIntent().getStringExtra("device");
        // When MyCheck.isNull flags the extra, the screen closes and no detail request is sent.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffWatermeterControlDetail");
            map.put("device", device);
            map.put("currTab", "2");
            mPresenter.staffWatermeterControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> bean) {
        // A result other than "1" only shows the message, so the fields keep their layout defaults
        // and both flags stay "0".
        if ("1".equals(bean.getResult())) {
            data = bean.getData();
            setView(data);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel bean) {

        if ("1".equals(bean.getResult())) {
            setResult(1, intent);
            showToast(bean.getMsg());
            finish();
        } else {
            showToast(bean.getMsg());
            // Re-enables the button and restores bg_orange so the form can be resubmitted after a
            // rejected change.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    private void setView(WatermeterControlBean bean) {
        tvIdno.setText(bean.getIdno());
        tvTitle.setText(bean.getVillageTitle() + bean.getTitle());
        // The tonnage is shown as text, and each flag is stored as the string form of the bean's
        // value, so only a value of 1 shows the pressed image.
        tvUnderTonnage.setText(String.valueOf(bean.getUnderTonnage()));
        autoOffState = String.valueOf(bean.getAutoOffState());
        autoOnState = String.valueOf(bean.getAutoOnState());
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
        return R.layout.staff_watermeter_control_zdds;
    }


}
