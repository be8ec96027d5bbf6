/*
 * Loads one house's unified lock settings and lets the landlord edit a starting amount, a
 * low-balance threshold and an SMS on/off switch, then posts them back through the presenter.
 * initData needs a "houseId" extra and sends a detail request. onSuccess keeps the returned bean
 * and fills the form through setView. The Save tap validates the two fields, greys the button and
 * sends the new values. onControlSuccess either closes the screen or restores the button.
 * autoUnifySmsState is shared by the toggle, setView and the submitted map, and Save sends nothing
 * until a detail has loaded.
 */
package com.belronor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockUnifyControlBean;
import com.belronor.ui.mvp.LandlordLockUnifyControlPresenter;
import com.belronor.ui.mvp.LandlordLockUnifyControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 房东门锁总控制
 */
public class LandlordLockUnifySetting extends BaseActivity<LandlordLockUnifyControlPresenter> implements LandlordLockUnifyControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_start_pay_money)
    EditText tvStartPayMoney;
    @BindView(R.id.tv_under_balance)
    EditText tvUnderBalance;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Detail from the last successful load, null until onSuccess stores it. While it is null, a
     * Save that passes validation sends nothing, because the room value is read from it.
     */
    private LockUnifyControlBean data;
    /**
     * 1 means the switch is on and 0 means off. It starts at 1, is overwritten by setView and is
     * sent as a string in the save request.
     */
    private int autoUnifySmsState = 1;
    private String houseId = "";
    /**
     * Always two decimals, so a stored 5 becomes "5.00" before setView passes it to
     * MyCheck.trimZero.
     */
    private DecimalFormat df = new DecimalFormat("0.00");    //格式化

    @Override
    protected LandlordLockUnifyControlPresenter createPresenter() {
        return new LandlordLockUnifyControlPresenter(this);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_notify_setting, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_auto_sms_state:
                // Any positive value counts as on, so a tap sets it to 0. A zero or negative value
                // becomes 1. The icon is changed in the same branch so it always matches the value
                // that will be sent.
                if (autoUnifySmsState > 0) {
                    autoUnifySmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoUnifySmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                String startPayMoney = tvStartPayMoney.getText().toString();
                String underBalance = tvUnderBalance.getText().toString();
                String message = "";
                int state = 1;

                // Checks run in order and the first failure picks the toast. The start amount must
                // be non-empty, pass MyCheck.isNumber and be at least 1 as a float, so "0.5" is
                // rejected and "1" passes. Only then is the threshold checked.
                if (MyCheck.isNull(startPayMoney) || !MyCheck.isNumber(startPayMoney)) {
                    message = getString(R.string.zb_qingtianxieqichongjiner);
                    state = 0;
                } else if (Float.parseFloat(startPayMoney) < 1) {
                    message = getString(R.string.zb_yonghuqichongjinerbushaoyu1yuan);
                    state = 0;
                } else if (MyCheck.isNull(underBalance) || Integer.parseInt(underBalance) < 1) {
                    message = getString(R.string.zb_duanxincuijiaojinershezhibunengdiyu1yuan);
                    state = 0;
                }

                if (state == 0) {
                    showToast(message);
                } else if (data != null) {
                    // The button is disabled and greyed before the request so further taps cannot
                    // send it again. onControlSuccess turns it back on only when the save fails.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    // "do" names the server action. The room comes from the loaded detail rather
                    // than from the form.
                    map.put("do", "landlordLockUnifySetting");
                    map.put("houseId", houseId);
                    map.put("room", data.getRoom());
                    map.put("startPayMoney", startPayMoney);
                    map.put("underBalance", underBalance);
                    map.put("autoUnifySmsState", String.valueOf(autoUnifySmsState));
                    mPresenter.landlordLockUnifyControlSetting(map);
                }
                break;
            case R.id.tv_notify_setting:
                // The dialog is kept in a field so the confirm listener can dismiss it. The cancel
                // button is hidden, so confirm is the only way to close it.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi))
                        .hideCancel(true);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_unify_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Without a houseId the screen closes at once and no request is made.
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockUnifyControlDetail");
            map.put("houseId", houseId);
            // The detail request always asks for tab "1".
            map.put("currTab", "1");
            mPresenter.landlordLockControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockUnifyControlBean> value) {
        // A result of "1" means success. Any other result only shows the server message, and data
        // stays as it was.
        if ("1".equals(value.getResult())) {
            data = value.getData();
            setView(data);
        } else {
            showToast(value.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel value) {
        // On success the server message is shown and the screen closes. On failure the button
        // comes back enabled and orange so the user can retry.
        if ("1".equals(value.getResult())) {
            showToast(value.getMsg());
            finish();
        } else {
            showToast(value.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    public void setView(LockUnifyControlBean data) {
        // The loaded state is copied into the field, so a Save without touching the toggle sends
        // back the value the server returned.
        autoUnifySmsState = data.getAutoUnifySmsState();
        // For example, 10.5 is formatted as "10.50" and then passed through MyCheck.trimZero
        // before it is shown.
        tvStartPayMoney.setText(MyCheck.trimZero(df.format(data.getStartPayMoney())));
        tvUnderBalance.setText(String.valueOf(data.getUnderBalance()));
        if (data.getAutoUnifySmsState() > 0) {
            tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
        } else {
            tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
        }
    }
}
