/*
 * Lets a user reset a password by mobile number or by email, chosen with two tabs whose selection
 * sets findType and swaps which input box is shown. The send-code buttons check the address,
 * RSA-encrypt a "key=find&..." string with MyRsa and pass it to the presenter as "sign". When the
 * reply succeeds, a two-minute CountDownTimer disables that button and shows the seconds left. The
 * submit button checks the fields of the active mode, disables itself and sends the reset request;
 * onSuccess then either stores the returned token and opens MainActivity or re-enables the button.
 * onDestroy cancels both timers.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.MainActivity;
import com.belronor.ui.bean.FindPasswordBean;
import com.belronor.ui.mvp.UserFindPasswordPresenter;
import com.belronor.ui.mvp.UserFindPasswordView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyRsa;

import java.util.HashMap;

/**
 * The activity is itself the MVP view, the click listener and the tab listener, so the presenter
 * callbacks (onSuccess, onSendMcodeSuccess, onSendEcodeSuccess) and all UI events arrive on this
 * one instance.
 */
public class UserFindPasswod  extends BaseActivity<UserFindPasswordPresenter> implements UserFindPasswordView, View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.tv_mbox)
    LinearLayout tvMbox;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_mcode)
    EditText tvMcode;
    @BindView(R.id.tv_send_mcode)
    Button tvSendMcode;
    @BindView(R.id.tv_ebox)
    LinearLayout tvEbox;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_ecode)
    EditText tvEcode;
    @BindView(R.id.tv_send_ecode)
    Button tvSendEcode;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_toggle)
    ToggleButton tvToggle;
    @BindView(R.id.tv_button)
    Button tvButton;
    /**
     * Only assigned in onSuccess, where it holds the MainActivity intent that carries the token.
     */
    private Intent intent = null;
    /**
     * 0 selects the mobile tab and 1 the email tab; onClick treats any value below 1 as mobile. It
     * starts at 0, which matches the first tab added in initView.
     */
    private int findType = 0;
    /**
     * Each timer is kept in a field only so onDestroy can cancel it. A successful send assigns a
     * fresh timer here.
     */
    private CountDownTimer mcodeTimer;
    private CountDownTimer ecodeTimer;

    @Override
    protected UserFindPasswordPresenter createPresenter() {
        return new UserFindPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_find_password;
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);
        rltTitle.setText(getString(R.string.zb_chongzhimima));

        // The tabs are added before addOnTabSelectedListener below, so the automatic selection of
        // the first tab never reaches onTabSelected; the default findType of 0 stands in for that
        // first call.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_shoujichongzhi)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_youxiangchongzhi)));

        // Controls whether the password field is masked; see myOnCheckedChangeListener.
        tvToggle.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        tabs.addOnTabSelectedListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls that would otherwise keep updating
        // the buttons of a destroyed activity.
        if (mcodeTimer != null) {
            mcodeTimer.cancel();
        }
        if (ecodeTimer != null) {
            ecodeTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rlt_back, R.id.tv_send_ecode, R.id.tv_send_mcode,R.id.tv_button})
    @Override
    public void onClick(View view) {
        // All five fields are read on every click, including back, so each branch below can use
        // whichever values it needs.
        String mobile = tvMobile.getText().toString();
        String mcode = tvMcode.getText().toString();
        String email  = tvEmail.getText().toString();
        String ecode  = tvEcode.getText().toString();
        String password  = tvPassword.getText().toString();

        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // findType 0 takes the mobile path; the email tab sets it to 1.
                if (findType < 1) {

                    //判断手机号
                    boolean mobileBool = false;
                    String msg = "";
                    // The checks run in order and only the first failure's message is shown. For
                    // example, a valid mobile with an empty code stops at the code check and never
                    // tests the password.
                    if (MyCheck.isNull(mobile)) {
                        msg = getString(R.string.zb_qingshurushoujihaoma);
                    } else if (!MyCheck.isMobile(mobile)) {
                        msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                    } else if (MyCheck.isNull(mcode)) {
                        msg = getString(R.string.zb_qingshurushoujiyanzhengma);
                    } else if(MyCheck.isNull(password)){
                        msg = getString(R.string.zb_mimabunengweikong);
                    } else if(!MyCheck.isPsw(password)){
                        msg = getString(R.string.zb_mimachangdu616);
                    } else {
                        mobileBool = true;
                    }
                    if (!mobileBool) {
                        showToast(msg);

                        return;
                    }
                    // The button stays disabled and grey until onSuccess gets a result other than
                    // "1"; a successful reply does not re-enable it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                    // The request carries the action in "do", the mode in "findType" and "app" in
                    // "type", plus the mobile, its code and the new password exactly as typed.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "userFindPassword");
                    map.put("findType", "mobile");
                    map.put("type", "app");
                    map.put("mobile", mobile);
                    map.put("mcode", mcode);
                    map.put("password", password);

                    mPresenter.userFindPassword(map);
                } else {
                    //判断邮箱
                    boolean emailBool = false;
                    String msg = "";
                    // These are the same ordered checks as the mobile path, applied to the email
                    // address and its code.
                    if (MyCheck.isNull(email)) {
                        msg = getString(R.string.zb_qingshuruyouxiangdizhi);
                    } else if (!MyCheck.isEmail(email)) {
                        msg = getString(R.string.zb_youxiangdizhigeshibuzhengque);
                    } else if (MyCheck.isNull(ecode)) {
                        msg = getString(R.string.zb_qingshuruyouxiangyanzhengma);
                    } else if(MyCheck.isNull(password)){
                        msg = getString(R.string.zb_mimabunengweikong);
                    } else if(!MyCheck.isPsw(password)){
                        msg = getString(R.string.zb_mimachangdu616);
                    } else {
                        emailBool = true;
                    }
                    if (!emailBool) {
                        showToast(msg);
                        return;
                    }
                    // Disabled for the same reason as in the mobile path; only a failed reply in
                    // onSuccess restores it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "userFindPassword");
                    map.put("findType", "email");
                    map.put("type", "app");
                    map.put("email", email);
                    map.put("ecode", ecode);
                    map.put("password", password);

                    mPresenter.userFindPassword(map);
                }
                break;
            case R.id.tv_send_ecode:
                boolean emailBoolean = false;
                String msg1= "";
                // Only the address is checked here, because requesting a code needs neither the
                // code field nor the password.
                if (MyCheck.isNull(email)) {
                    msg1= getString(R.string.zb_qingshuruyouxiangdizhi);
                } else if (MyCheck.isEmail(email)) {
                    emailBoolean = true;
                } else {
                    msg1= getString(R.string.zb_youxiangdizhigeshibuzhengque);
                }

                if (!emailBoolean) {
                    showToast(msg1);
                    return;
                }

                // The address is wrapped as "key=find&email=..." and encrypted with the public
                // key. The ciphertext is the only request field besides "do".
                String signEmail = MyRsa.encryptByPublic("key=find&email="+email);
                MyRsa.decryptByPublice(signEmail);
                HashMap<String, String> mapa = new HashMap<>();
                mapa.put("do", "sendEmailCode");
                mapa.put("sign", signEmail);
                mPresenter.sendEmailCode(mapa);
                break;
            case R.id.tv_send_mcode:
                boolean sendBollean = false;
                String msg = "";
                // Same check as the email send, applied to the mobile number.
                if (MyCheck.isNull(mobile)) {
                    msg = getString(R.string.zb_qingshurushoujihaoma);
                } else if (MyCheck.isMobile(mobile)) {
                    sendBollean = true;
                } else {
                    msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                }

                if (!sendBollean) {
                    showToast(msg);
                    return;
                }

                // Same scheme as the email code, with "key=find&mobile=..." encrypted into "sign".
                String signMobile = MyRsa.encryptByPublic("key=find&mobile="+mobile);
                MyRsa.decryptByPublice(signMobile);
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "sendMobileCode");
                map.put("sign", signMobile);
                mPresenter.sendMobileCode(map);
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<FindPasswordBean> model) {
        // Only a result of exactly "1" counts as success. Any other value, null included, goes to
        // the else branch, because equals is called on the literal.
        String result = model.getResult();
        if ("1".equals(result)) {
            showToast(model.getMsg());
            // The token is both cached under "token" and passed to MainActivity as an intent
            // extra.
            MyCache.setParm(mContext,"token",model.getData().getToken());
            intent = new Intent(mContext,MainActivity.class);
            intent.putExtra("token",model.getData().getToken());
            startActivity(intent);
        } else {
            showToast(model.getMsg());
            // Undoes the grey, disabled state set on submit so the user can try again.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    @Override
    public void onSendMcodeSuccess(BaseModel model) {
        String result = model.getResult();
        if ("1".equals(result)) {
            // Two minutes is 120000 ms, ticking every 1000 ms. CountDownTimer calls onTick once
            // right at start, so the button is disabled immediately. Its label then counts down
            // from about 120, the remaining milliseconds divided by 1000 with integer division.
            mcodeTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendMcode.setEnabled(false);
                    tvSendMcode.setText(millisUntilFinished / 1000 + getString(R.string.zb_miao));
                    tvSendMcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    // After the 120 seconds the button is usable again and shows the resend label.
                    tvSendMcode.setEnabled(true);
                    tvSendMcode.setText(getString(R.string.zb_chongxinhuoqu));
                    tvSendMcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            }.start();
        } else {
            // On failure no timer starts, so the send button stays enabled for a retry.
            showToast(model.getMsg());
        }
    }

    @Override
    public void onSendEcodeSuccess(BaseModel model) {
        String result = model.getResult();
        if ("1".equals(result)) {
            // Same two-minute countdown as the mobile code, applied to the email send button.
            ecodeTimer = new CountDownTimer(1000 * 60 * 2, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendEcode.setEnabled(false);
                    tvSendEcode.setText(millisUntilFinished / 1000 + getString(R.string.zb_miao));
                    tvSendEcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    tvSendEcode.setEnabled(true);
                    tvSendEcode.setText(getString(R.string.zb_chongxinhuoqu));
                    tvSendEcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            }.start();
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The positions follow the order in which initView added the tabs: 0 is mobile and 1 is
        // email. Any other position changes nothing.
        switch (tab.getPosition()) {
            case 0:
                tvMbox.setVisibility(View.VISIBLE);
                tvEbox.setVisibility(View.GONE);
                findType = 0;
                break;
            case 1:
                tvEbox.setVisibility(View.VISIBLE);
                tvMbox.setVisibility(View.GONE);
                findType = 1;
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The switch on the id means this listener acts only for tv_toggle and ignores any other
     * button.
     */
    private class myOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.tv_toggle:
                    // Checked shows the password as plain text; unchecked masks it again.
                    if (isChecked) {
                        tvPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        tvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    break;
            }
        }
    }
}
