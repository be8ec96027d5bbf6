/*
 * Runs a registration screen with two tabs, one for mobile sign-up and one for email sign-up,
 * which share one password field and one submit button. Taps on the back, send-code and submit
 * buttons all go through onClick. It checks the visible fields, builds a string map whose "do" key
 * names the server action, and hands the map to the presenter. Results come back through
 * onSuccess, onSendMcodeSuccess and onSendEcodeSuccess. regType, set by onTabSelected, picks which
 * fields submit checks, and the type read in initData decides whether WeChat identifiers are sent.
 * The code countdowns are kept in fields so onDestroy can cancel them.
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
import com.belronor.base.ActivityCollector;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.MainActivity;
import com.belronor.ui.bean.RegisiterBean;
import com.belronor.ui.mvp.UserRegisiterPresenter;
import com.belronor.ui.mvp.UserRegisiterView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyRsa;

import java.util.HashMap;

/**
 * 用户注册
 */
public class UserRegisiter extends BaseActivity<UserRegisiterPresenter> implements UserRegisiterView ,View.OnClickListener,TabLayout.OnTabSelectedListener {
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
     * Holds the launching intent after initData. onSuccess then reuses the field for the intent
     * that opens MainActivity.
     */
    private Intent intent=null;
    /**
     * Stays "app" unless a non-empty "type" extra arrives. It is sent as the "type" parameter, and
     * the value "wechat" adds openid and accessToken to the registration request.
     */
    private String type="app";
    /**
     * These identifiers are copied from extras only when "type" is present; otherwise they stay
     * empty strings. Of the four, only openid and accessToken are read later, when building the
     * registration map.
     */
    private String openid="";
    private String unionid="";
    private String accessToken="";
    private String refreshToken="";
    /**
     * Is 0 while the mobile tab is selected and 1 for the email tab. onClick tests regType<1 to
     * choose the mobile branch, so the default 0 means mobile fields are checked before any tab
     * change.
     */
    private int regType=0;
    /**
     * Each timer is set only after a successful send-code reply. It is kept so onDestroy can
     * cancel a countdown that is still updating the button.
     */
    private CountDownTimer mcodeTimer=null;
    private CountDownTimer ecodeTimer=null;
    @Override
    protected UserRegisiterPresenter createPresenter() {
        // Passes this activity as the view, so presenter results arrive in the callbacks below.
        return new UserRegisiterPresenter(this);
    }



    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltTitle.setText(getString(R.string.zb_yonghuzhuce));
        // Tabs are added mobile first, then email. onTabSelected depends on that order when it
        // maps position 0 to the mobile box and position 1 to the email box.
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_shoujizhuce)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.zb_youxiangzhuce)));
        tvToggle.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        // The listener is registered after the tabs exist, so the first tab's automatic selection
        // does not reach onTabSelected and regType keeps its default of 0.
        tabs.addOnTabSelectedListener(this);
    }

    @OnClick({R.id.rlt_back,R.id.tv_send_mcode,R.id.tv_send_ecode,R.id.tv_button})
    @Override
    public void onClick(View v) {
        // All five fields are read on every click, whichever button was pressed. msg ends up
        // holding the message of the first check that fails.
        String mobile=tvMobile.getText().toString();
        String mcode=tvMcode.getText().toString();
        String email=tvEmail.getText().toString();
        String ecode=tvEcode.getText().toString();
        String password=tvPassword.getText().toString();
        String msg="";
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_send_mcode:
                boolean canSendMcode=true;
                // Checks run as an else-if chain, so only one toast appears: an empty number is
                // reported before a badly formed one.
                if (MyCheck.isNull(mobile)){
                    msg=getString(R.string.zb_qingshurushoujihaoma);
                    canSendMcode=false;
                }else if (!MyCheck.isMobile(mobile)){
                    msg=getString(R.string.zb_shoujihaomageshibuzhengque);
                    canSendMcode=false;
                }
                if (canSendMcode) {
                    // The request sends only the "sign" value built from the text
                    // "key=reg&mobile=" plus the number, for example "key=reg&mobile=" followed by
                    // the digits typed. The raw number is not put in the map.
                    String sign= MyRsa.encryptByPublic("key=reg&mobile=" + mobile);
                    MyRsa.decryptByPublice(sign);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "sendMobileCode");
                    map.put("sign", sign);
                    mPresenter.sendMobileCode(map);
                }else {
                    showToast(msg);
                }
                break;

            case R.id.tv_send_ecode:
                boolean canSendEcode=true;
                if (MyCheck.isNull(email)){
                    msg=getString(R.string.zb_qingshuruyouxiangdizhi);
                    canSendEcode=false;
                }else if (!MyCheck.isEmail(email)){
                    msg=getString(R.string.zb_youxiangdizhigeshibuzhengque);
                    canSendEcode=false;
                }
                if (canSendEcode) {
                    // Same flow as the mobile code, using "key=reg&email=" with the address and
                    // the action "sendEmailCode".
                    String sign= MyRsa.encryptByPublic("key=reg&email=" + email);
                    MyRsa.decryptByPublice(sign);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "sendEmailCode");
                    map.put("sign", sign);
                    mPresenter.sendEmailCode(map);
                }else {
                    showToast(msg);
                }
                break;

            case R.id.tv_button:
                boolean canRegister=true;
                // regType<1 selects the mobile fields; any other value takes the email branch
                // below.
                if (regType<1){
                    // Validation order is: number empty, number format, code empty, password
                    // empty, then the password rule checked by MyCheck.isPsw. The first failure
                    // stops the chain.
                    if (MyCheck.isNull(mobile)){
                        msg=getString(R.string.zb_qingshurushoujihaoma);
                        canRegister=false;
                    }else if (!MyCheck.isMobile(mobile)){
                        msg=getString(R.string.zb_shoujihaomageshibuzhengque);
                        canRegister=false;
                    }else if (MyCheck.isNull(mcode)){
                        msg=getString(R.string.zb_qingshurushoujiyanzhengma);
                        canRegister=false;
                    }else if (MyCheck.isNull(password)){
                        msg=getString(R.string.zb_mimabunengweikong);
                        canRegister=false;
                    }else if (!MyCheck.isPsw(password)){
                        msg=getString(R.string.zb_mimachangdu616);
                        canRegister=false;
                    }

                    if (canRegister){
                        // Submit is disabled and greyed before the request so a second tap cannot
                        // send another registration. onSuccess turns it back on only when the
                        // result is not "1".
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "userRegisiter");
                        map.put("regType", "mobile");
                        map.put("type", type);
                        map.put("mobile", mobile);
                        map.put("mcode", mcode);
                        map.put("password", password);
                        // For WeChat sign-ups, the openid and accessToken from the launching
                        // intent are added alongside the normal fields.
                        if ("wechat".equals(type)){
                            map.put("openid", openid);
                            map.put("accessToken", accessToken);
                        }
                        mPresenter.userRegisiter(map);
                    }else {
                        showToast(msg);
                    }
                }else {
                    // The email branch mirrors the mobile one, with the email and ecode fields in
                    // place of the mobile and mcode fields.
                    if (MyCheck.isNull(email)){
                        msg=getString(R.string.zb_qingshuruyouxiangdizhi);
                        canRegister=false;
                    }else if (!MyCheck.isEmail(email)){
                        msg=getString(R.string.zb_youxiangdizhigeshibuzhengque);
                        canRegister=false;
                    }else if (MyCheck.isNull(ecode)){
                        msg=getString(R.string.zb_qingshuruyouxiangyanzhengma);
                        canRegister=false;
                    }else if (MyCheck.isNull(password)){
                        msg=getString(R.string.zb_mimabunengweikong);
                        canRegister=false;
                    }else if (!MyCheck.isPsw(password)){
                        msg=getString(R.string.zb_mimachangdu616);
                        canRegister=false;
                    }

                    if (canRegister){
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "userRegisiter");
                        map.put("regType", "email");
                        map.put("type", type);
                        map.put("email", email);
                        map.put("ecode", ecode);
                        map.put("password", password);
                        if ("wechat".equals(type)){
                            map.put("openid", openid);
                            map.put("accessToken", accessToken);
                        }
                        mPresenter.userRegisiter(map);
                    }else {
                        showToast(msg);
                    }
                }
                break;
        }
    }
    @Override
    protected void initData() {
        intent=getIntent();
        // The extras are copied only when "type" is non-empty. A plain launch therefore keeps type
        // "app" and empty identifiers.
        if (!MyCheck.isNull(intent.getStringExtra("type"))) {
            type=intent.getStringExtra("type");
            openid=intent.getStringExtra("openid");
            unionid=intent.getStringExtra("unionid");
            accessToken=intent.getStringExtra("accessToken");
            refreshToken=intent.getStringExtra("refreshToken");
        }
    }

    @Override
    public void onSuccess(BaseModel<RegisiterBean> baseModel) {
        // A result of "1" means success. The app shows the message, calls
        // ActivityCollector.finishAll(), stores the returned token under "token" and starts
        // MainActivity with nfrom set to "login". Any other result shows the server message and
        // restores the orange, enabled submit button.
        if ("1".equals(baseModel.getResult())){
            showToast(baseModel.getMsg());
            ActivityCollector.finishAll();
            MyCache.setParm(mContext,"token",baseModel.getData().getToken());
            intent =new Intent(mContext, MainActivity.class);
            intent.putExtra("nfrom","login");
            startActivity(intent);
        }else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    @Override
    public void onSendMcodeSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())){
            // A 120000 ms span with 1000 ms ticks gives about a two-minute lockout. Each tick
            // shows whole seconds left: for example, 119600 ms / 1000 gives 119, followed by the
            // zb_miao string.
            mcodeTimer=new CountDownTimer(120000,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled again on every tick, so it stays locked for the whole
                    // countdown.
                    tvSendMcode.setEnabled(false);
                    tvSendMcode.setText(millisUntilFinished / 1000+getString(R.string.zb_miao));
                    tvSendMcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button is re-enabled, its text becomes
                    // zb_chongxinhuoqu and it turns orange again, so a new code can be requested.
                    tvSendMcode.setEnabled(true);
                    tvSendMcode.setText(getString(R.string.zb_chongxinhuoqu));
                    tvSendMcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            }.start();
        }else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onSendEcodeSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())){
            // Works like the mobile countdown but drives the email send button. A new successful
            // send replaces the stored timer.
            ecodeTimer=new CountDownTimer(120000,1000){

                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendEcode.setEnabled(false);
                    tvSendEcode.setText(millisUntilFinished / 1000+getString(R.string.zb_miao));
                    tvSendEcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    tvSendEcode.setEnabled(true);
                    tvSendEcode.setText(getString(R.string.zb_chongxinhuoqu));
                    tvSendEcode.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            }.start();
        }else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Shows one input box and hides the other, then records the matching regType. Positions
        // other than 0 and 1 leave everything unchanged.
        switch (tab.getPosition()){
            case 0:
                tvMbox.setVisibility(View.VISIBLE);
                tvEbox.setVisibility(View.GONE);
                regType=0;
                break;
            case 1:
                tvEbox.setVisibility(View.VISIBLE);
                tvMbox.setVisibility(View.GONE);
                regType=1;
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        // Timers exist only after a successful send, hence the null checks. Cancelling stops
        // onTick and onFinish from touching the views after destruction.
        if (mcodeTimer!=null){
            mcodeTimer.cancel();
        }
        if (ecodeTimer!=null){
            ecodeTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that UserRegisiter_ViewBinding looks up, or binding
        // fails.
        return R.layout.user_regisiter;
    }

    /**
     * While tv_toggle is checked, the password shows as plain text; unchecked, it is masked again.
     * The id switch ignores any other button.
     */
    private class myOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            int id=button.getId();
            switch (id){
                case R.id.tv_toggle:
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
