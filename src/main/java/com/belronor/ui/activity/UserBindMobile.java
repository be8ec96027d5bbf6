/*
 * Screen where the user binds a mobile number. The send button asks the presenter to request an
 * SMS-style verification code for the number, and the submit button sends the number with the
 * entered code. onClick validates the number, and for submission also the code, showing a toast
 * for the first failed check. The presenter replies through onSendSuccess, which starts a
 * two-minute countdown on the send button. It also replies through onSuccess, which finishes with
 * result code 1 on success or re-enables the submit button otherwise. The countdown is cancelled
 * in onDestroy.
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
import com.belronor.ui.mvp.UserBindMobilePresenter;
import com.belronor.ui.mvp.UserBindMobileView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyRsa;

import java.util.HashMap;

public class UserBindMobile extends BaseActivity<UserBindMobilePresenter> implements UserBindMobileView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_mcode)
    EditText tvMcode;
    @BindView(R.id.tv_send)
    Button tvSend;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent=null;
    /**
     * Resend countdown started by onSendSuccess; kept so onDestroy can stop it.
     */
    private CountDownTimer dTimer;

    @Override
    protected UserBindMobilePresenter createPresenter() {
        return new UserBindMobilePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_bind_mobile;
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
        // Read once per click, before the switch, so both the send and submit branches validate
        // the same text.
        String mobile=tvMobile.getText().toString();
        String mcode=tvMcode.getText().toString();
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_send:
                // Checks run in order (empty, then format) and only the first failing one sets
                // msg, so an empty number reports the empty-field message, not the format one.
                if(MyCheck.isNull(mobile)){
                    flag=0;
                    msg=getString(R.string.zb_qingshurushoujihaoma);
                }else if(!MyCheck.isMobile(mobile)){
                    flag=0;
                    msg=getString(R.string.zb_shoujihaomageshibuzhengque);
                }else{
                    flag=1;
                }
                if(flag==0){
                    showToast(msg);
                }else{
                    // The number is sent only inside sign: this query-style string is
                    // RSA-encrypted with the public key, and the ciphertext becomes the sign
                    // parameter.
                    String json = "key=bind&mobile=" + mobile;
                    String rsa = MyRsa.encryptByPublic(json);
                    MyRsa.decryptByPublice(rsa);

                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("do","sendMobileCode");
                    map.put("sign",rsa);
                    mPresenter.sendMobileCode(map);
                }
                break;
            case R.id.tv_button:
                if(MyCheck.isNull(mobile)){
                    flag=0;
                    msg=getString(R.string.zb_qingshurushoujihaoma);
                }else if(!MyCheck.isMobile(mobile)){
                    flag=0;
                    msg=getString(R.string.zb_shoujihaomageshibuzhengque);
                }else if(MyCheck.isNull(mcode)){
                    flag=0;
                    msg=getString(R.string.zb_qingshurushoujiyanzhengma);
                }else{
                    flag=1;
                }
                if(flag==0){
                    showToast(msg);
                }else{
                    // Greyed out and disabled until the reply arrives, so a second tap cannot send
                    // a duplicate bind request; onSuccess re-enables it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("do","userBindMobile");
                    map.put("mobile",mobile);
                    map.put("mcode",mcode);
                    mPresenter.userBindMobile(map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel success) {
        // Success is a result of exactly "1"; anything else, including null, restores the submit
        // button and shows the server message.
        if("1".equals(success.getResult())){
            intent = new Intent();
            // Result code 1 signals to the calling activity that the number was bound; the Intent
            // carries no extras.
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
            // 120 000 ms total with a 1000 ms interval. The label shows l/1000 followed by the
            // seconds string, so 45300 ms left gives 45. The send button stays disabled and grey
            // until onFinish restores it with the retry text.
            dTimer = new CountDownTimer(120 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tvSend.setEnabled(false);
                    tvSend.setText(l/1000 + getString(R.string.zb_miao));
                    tvSend.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                }

                @Override
                public void onFinish() {
                    tvSend.setEnabled(true);
                    tvSend.setText(getString(R.string.zb_chongxinhuoqu));
                    tvSend.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
                }
            };
            dTimer.start();
        }else{
            showToast(success.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not update tvSend once the activity is gone.
        if (dTimer != null) {
            dTimer.cancel();
            dTimer = null;
        }
        super.onDestroy();
    }
}
