/*
 * Runs the login screen, which offers a password login sent through the presenter and a WeChat
 * login that makes its own network calls. The agreement toggle (isAgree) must be on before either
 * path proceeds, and it also switches the login button between grey and orange. The WeChat button
 * only sends a SendAuth request. The result comes back as a WeiXin event on EventBus; a type 1
 * event's code is exchanged for a token, which is then posted to the server's userLogin action. On
 * success both paths call ActivityCollector.finishAll, store the server token in MyCache and open
 * MainActivity.
 */
package com.belronor.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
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

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.ActivityCollector;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.MainActivity;
import com.belronor.ui.bean.LoginBean;
import com.belronor.ui.bean.WeiXin;
import com.belronor.ui.bean.WeiXinInfo;
import com.belronor.ui.bean.WeiXinToken;
import com.belronor.ui.mvp.UserLoginPresenter;
import com.belronor.ui.mvp.UserLoginView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserLogin extends BaseActivity<UserLoginPresenter> implements UserLoginView,View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.tv_agree)
    LinearLayout tvAgree;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_agree_img)
    ImageView tvAgreeImg;
    /**
     * Whether the user has ticked the agreement row. It starts false, so the button starts grey
     * and both login paths only show a toast until the row is clicked.
     */
    boolean isAgree = false;

    @BindView(R.id.tv_username)
    EditText tvUsername;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_toggle)
    ToggleButton tvToggle;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.tv_wxlogin)
    TextView tvWxlogin;

    private Intent intent = null;
    private IWXAPI wxAPI;
    /**
     * Collects the subscription made in wechatLogin so that onDestroy can dispose of it if the
     * screen closes before the server replies.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected UserLoginPresenter createPresenter() {
        return new UserLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_login;
    }

    @Override
    protected void initView() {
        // Registering here lets onEventMainThread receive the WeiXin events carrying the auth
        // code. onDestroy unregisters to balance this.
        EventBus.getDefault().register(this);
        // Creates the SDK handle and registers the app id with it. The tv_wxlogin branch later
        // uses wxAPI to send the auth request.
        wxAPI = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        rltBack.setVisibility(View.VISIBLE);
        rltTitle.setText(getString(R.string.zb_yonghudenglu));

        tvToggle.setOnCheckedChangeListener(new myOnCheckedChangeListener());
        // The button starts grey to match isAgree being false. It is never disabled here, so the
        // color is the only sign that login will be refused.
        tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
    }

    @Override
    protected void initData() {

    }

    /**
     * Butter Knife sends clicks on the listed ids here. A view missing from this list never
     * reaches the switch.
     */
    @OnClick({R.id.rlt_back,R.id.tv_agree,R.id.tv_button,R.id.tv_user_agreement,R.id.tv_privacy_agreement,R.id.tv_register,R.id.tv_find_password,R.id.tv_wxlogin})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rlt_back:
                finish();
                break;

            // Find-password and register call finish after starting the next screen. The two
            // agreement screens do not, so pressing back returns to this login screen.
            case R.id.tv_find_password:
                intent = new Intent(mContext,UserFindPasswod.class);
                startActivity(intent);
                finish();
                break;

            case R.id.tv_register:
                intent = new Intent(mContext,UserRegisiter.class);
                startActivity(intent);
                finish();
                break;

            case R.id.tv_user_agreement:
                intent = new Intent(mContext,UserAgreement.class);
                startActivity(intent);
                break;

            case R.id.tv_privacy_agreement:
                intent = new Intent(mContext,PrivacyAgreement.class);
                startActivity(intent);
                break;

            // Each click flips isAgree and swaps both the check image and the button color, so the
            // two always show the same state.
            case R.id.tv_agree:
                if (isAgree){
                    isAgree = false;
                    tvAgreeImg.setImageResource(R.mipmap.ic_checkd_normal);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                }else {
                    isAgree = true;
                    tvAgreeImg.setImageResource(R.mipmap.ic_checkd_pressed);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
                }
                break;

            case R.id.tv_button:
                String username = tvUsername.getText().toString();
                String password = tvPassword.getText().toString();
                String sTitle = "";
                boolean check = true;
                // The rules are checked in a fixed order: agreement, then username, then password,
                // and only the first failure's message is shown. For example, with the agreement
                // ticked and both fields empty, only the username prompt appears.
                if (!isAgree){
                    check = false;
                    sTitle = getString(R.string.zb_nibixutongyizubaoyonghuxieyiheyinsixieyi);
                }else if(MyCheck.isNull(username)){
                    check = false;
                    sTitle = getString(R.string.zb_qingshurushoujihaomahuoyouxiang);
                }else if(MyCheck.isNull(password)){
                    check = false;
                    sTitle = getString(R.string.zb_qingshurumima);
                }

                if (!check){
                    showToast(sTitle);
                    return;
                }

                // Disabling the button before the request stops repeat submits. onSuccess
                // re-enables it when the result is not "1".
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                // "do" selects the server action and type "app" marks a password login.
                // wechatLogin sends the same action with type "wechat" and openid/unionid instead
                // of credentials.
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "userLogin");
                map.put("type", "app");
                map.put("username", username);
                map.put("password", password);
                mPresenter.userLogin(map);
                break;


            case R.id.tv_wxlogin:
                // Agreement is checked before installation, so a user who has not agreed sees the
                // agreement message even when WeChat is missing.
                if (!isAgree){
                    showToast(getString(R.string.zb_nibixutongyizubaoyonghuxieyiheyinsixieyi));
                    return;
                }
                if (!isWechatInstall(mContext)){
                    showToast(getString(R.string.zb_weianzhuangweixinkehuduan));
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // state is set to the current time in milliseconds. Nothing in this class reads it
                // back when the response arrives.
                req.state = String.valueOf(System.currentTimeMillis());
                // No callback is attached to the request. The code comes back only through a type
                // 1 WeiXin event handled in onEventMainThread.
                wxAPI.sendReq(req);
                break;

        }
    }

    /**
     * Builds a VIEW intent for the alipays scheme and asks the package manager to resolve it. A
     * non-null component means some installed app handles that scheme.
     */
    public boolean isAliPayInstall(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWechatInstall(Context context) {
        // Flag 0 requests basic package info only. The loop scans linearly and returns true on the
        // first package named com.tencent.mm, and false when the list is null or has no match.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String packageName = packageInfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * First network step of WeChat login: it trades the auth code for a token using grant_type
     * authorization_code. It hands the token straight to wechatLogin, or on error prints the trace
     * and shows the network-error string.
     */
    public void getWechatAccessToken(String code){
        HashMap<String, String> map = new HashMap<>();
        map.put("appid","YOUR_WECHAT_APP_ID");
        map.put("secret","YOUR_WECHAT_APP_SECRET");
        map.put("grant_type","authorization_code");
        map.put("code",code);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // subscriber can show toasts and start activities. The map step returns its input
        // unchanged.
        ApiRetrofit.getInstance().getApiService().getWechatAccessToken(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(
                        new Function<WeiXinToken, WeiXinToken>() {
                            @Override
                            public WeiXinToken apply(WeiXinToken weiXinToken) throws Exception {
                                return weiXinToken;
                            }
                        })
                .subscribe(new Consumer<WeiXinToken>() {
                    @Override
                    public void accept(WeiXinToken weiXinToken) throws Exception {
                        wechatLogin(weiXinToken);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                });
    }

    /**
     * Requests the profile using the token's access_token and openid. On success it only logs the
     * avatar URL; on error it only prints the trace.
     */
    public void getWechatUserInfo(WeiXinToken weiXinToken){
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token",weiXinToken.getAccess_token());
        map.put("openid",weiXinToken.getOpenid());
        ApiRetrofit.getInstance().getApiService().getWechatUserInfo(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(
                        new Function<WeiXinInfo, WeiXinInfo>() {
                            @Override
                            public WeiXinInfo apply(WeiXinInfo weiXinInfo) throws Exception {
                                return weiXinInfo;
                            }
                        })
                .subscribe(new Consumer<WeiXinInfo>() {
                    @Override
                    public void accept(WeiXinInfo weiXinInfo) throws Exception {
                        Log.i("wechat","头像地址:" + weiXinInfo.getHeadimgurl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Posts openid and unionid to the server's userLogin action. Result "1" logs in the same way
     * as onSuccess, "-1" moves to registration, and any other result only shows the server
     * message.
     */
    public void wechatLogin(final WeiXinToken weiXinToken){
        HashMap<String, String> map = new HashMap<>();
        map.put("openid",weiXinToken.getOpenid());
        map.put("unionid",weiXinToken.getUnionid());
        map.put("do","userLogin");
        map.put("type","wechat");
        disposables.add(ApiRetrofit.getInstance().getApiService().userLogin(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(
                        new Function<BaseModel<LoginBean>, BaseModel<LoginBean>>() {
                            @Override
                            public BaseModel<LoginBean> apply(BaseModel<LoginBean> loginBean) throws Exception {
                                return loginBean;
                            }
                        })
                .subscribe(new Consumer<BaseModel<LoginBean>>() {
                    @Override
                    public void accept(BaseModel<LoginBean> loginBean) throws Exception {
                        // Uses the same order as onSuccess: finishAll runs first, then the token
                        // is stored under "token" and MainActivity starts with nfrom "login". This
                        // branch does not call finish itself.
                        if("1".equals(loginBean.getResult())) {
                            showToast(loginBean.getMsg());
                            ActivityCollector.finishAll();
                            MyCache.setParm(mContext,"token",loginBean.getData().getToken());
                            intent = new Intent(mContext,MainActivity.class);
                            intent.putExtra("nfrom","login");
                            startActivity(intent);
                        } else if("-1".equals(loginBean.getResult())){
                            showToast(loginBean.getMsg());
                            intent = new Intent(mContext,UserRegisiter.class);
                            intent.putExtra("type","wechat");
                            intent.putExtra("openid",weiXinToken.getOpenid());
                            intent.putExtra("accessToken",weiXinToken.getAccess_token());
                            startActivity(intent);
                            finish();
                        }else{
                            showToast(loginBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                }));
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin){
        Log.i("wechat","收到eventbus请求 type:" + weiXin.getType());
        // Only type 1 starts work, by exchanging its code for a token. Types 2 and 3 only log
        // their error code, and any other type is ignored.
        if(weiXin.getType() == 1){
            //这里去获取openid
            getWechatAccessToken(weiXin.getCode());
        }else if(weiXin.getType() == 2){
            switch (weiXin.getErrCode()){
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("wechat","微信分享成功.....");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("wechat","微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("wechat","微信分享被拒绝.....");
                    break;
            }
        }else if(weiXin.getType() == 3){
            switch (weiXin.getErrCode()){
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("wechat","微信支付成功.....");
                    break;
            }
        }
    }

    /**
     * Receives the presenter's reply to the password login. Any result other than "1" shows the
     * server message and restores the button to enabled and orange, so the user can try again.
     */
    @Override
    public void onSuccess(BaseModel<LoginBean> bean) {
        if("1".equals(bean.getResult())) {
            showToast(bean.getMsg());
            ActivityCollector.finishAll();
            // The token comes from getData() and is saved under key "token". This runs after
            // finishAll and before MainActivity is started.
            MyCache.setParm(mContext,"token",bean.getData().getToken());
            intent = new Intent(mContext,MainActivity.class);
            intent.putExtra("nfrom","login");
            startActivity(intent);
        }else{
            showToast(bean.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }

    /**
     * While the toggle is checked the password shows as plain text; when unchecked it is masked
     * again. The id switch ignores any other button this listener might be attached to.
     */
    private class myOnCheckedChangeListener implements ToggleButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing after unregistering stops a late wechatLogin reply from starting activities on
        // a destroyed screen.
        disposables.dispose();
    }
}
