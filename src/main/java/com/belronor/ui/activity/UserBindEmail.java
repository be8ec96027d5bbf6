/*
 * Screen where the user binds an email address. The send button asks the server, through the
 * presenter, to email a verification code, and the submit button sends the address together with
 * the entered code. onClick checks the inputs before either request. The presenter answers through
 * onSendSuccess, which starts a two-minute resend countdown when the code was sent. It also
 * answers through onSuccess, which returns result code 1 to the caller and closes the screen when
 * the binding is accepted. The submit button stays disabled while its request is pending and is
 * re-enabled only when the reply is not a success.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.UserBindEmailPresenter;
import com.belronor.ui.mvp.UserBindEmailView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyRsa;

import java.util.HashMap;

public class UserBindEmail extends BaseActivity<UserBindEmailPresenter> implements UserBindEmailView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_send)
    Button tvSend;
    @BindView(R.id.tv_ecode)
    EditText tvEcode;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent=null;
    /**
     * Resend countdown, held in a field so onDestroy can cancel it.
     */
    private CountDownTimer downTimer=null;

    @Override
    protected UserBindEmailPresenter createPresenter() {
        return new UserBindEmailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_bind_email;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back,R.id.tv_send,R.id.tv_button})
    @Override
    public void onClick(View v) {
        // flag stays 0 when a check fails, with msg holding the message; 1 means the request may be
        // sent.
        int flag=0;
        String msg="";
        // Both fields are read on every click, even for the back control, so each branch checks
        // the text as it stood at click time.
        String email=tvEmail.getText().toString();
        String ecode=tvEcode.getText().toString();
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_send:
                if(MyCheck.isNull(email)){
                    flag=0;
                    msg=getString(R.string.zb_qingshuruyouxiangdizhi);
                }else if(!MyCheck.isEmail(email)){
                    flag=0;
                    msg=getString(R.string.zb_youxiangdizhigeshibuzhengque);
                }else{
                    flag=1;
                }
                if(flag==0){
                    showToast(msg);
                }else{
                    // The address is not put in the map directly: "key=bind&email=" plus the
                    // address is encrypted with the RSA public key and passed as the sign
                    // parameter, while do names the server action.
                    String rsa=MyRsa.encryptByPublic("key=bind&email="+email);
                    MyRsa.decryptByPublice(rsa);
                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("do","sendEmailCode");
                    map.put("sign",rsa);
                    mPresenter.sendEmailCode(map);
                }
                break;
            case R.id.tv_button:
                if(MyCheck.isNull(email)){
                    flag=0;
                    msg=getString(R.string.zb_qingshuruyouxiangdizhi);
                }else if(!MyCheck.isEmail(email)){
                    flag=0;
                    msg=getString(R.string.zb_youxiangdizhigeshibuzhengque);
                }else if(MyCheck.isNull(ecode)){
                    flag=0;
                    msg=getString(R.string.zb_qingshuruyouxiangyanzhengma);
                }else{
                    flag=1;
                }
                if(flag==0){
                    showToast(msg);
                }else{
                    // Disabling and greying the submit button before the request blocks repeat
                    // submissions; onSuccess restores the button if the server rejects the
                    // binding.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("do","userBindEmail");
                    map.put("email",email);
                    map.put("ecode",ecode);
                    mPresenter.userBindEmail(map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel success) {
        // Only a result of exactly "1" counts as success; any other value, including null, takes
        // the else branch and shows the server message.
        if("1".equals(success.getResult())){
            intent = new Intent();
            // Result code 1 with an empty Intent tells the calling activity that the email was
            // bound.
            setResult(1, intent);
            showToast(success.getMsg());
            finish();
        }else{
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(success.getMsg());
        }
    }

    @Override
    public void onSendSuccess(BaseModel success) {
        if("1".equals(success.getResult())){
            // Runs 120 seconds with a tick each second. onTick receives the milliseconds left, so
            // integer division by 1000 shows whole seconds; for example, 59800 ms is shown as 59.
            // Each tick keeps the send button disabled until onFinish re-enables it.
            downTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tvSend.setEnabled(false);
                    tvSend.setText("还剩" + l/1000 + "秒");
                    tvSend.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    tvSend.setEnabled(true);
                    tvSend.setText("重新获取");
                    tvSend.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            };
            downTimer.start();
        }else{
            showToast(success.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from touching tvSend after the activity is
        // destroyed.
        if(downTimer!=null){
            downTimer.cancel();
            downTimer=null;
        }
        super.onDestroy();
    }
}
