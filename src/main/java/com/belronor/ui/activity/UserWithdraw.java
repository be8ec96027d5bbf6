/*
 * Screen for requesting a withdrawal of the account balance to either the "alipay" or the "wechat"
 * payout type. initData asks the presenter for account details. onSuccess stores them in data and
 * balance and fills the form, and the withdraw button then checks the input against those values
 * before sending the request. The SMS code button sends a signed request and, on success, starts a
 * two-minute countdown held in cdt, which onDestroy cancels. The withdrawal reply either closes
 * the screen with result code 1 or re-enables the button, and for one server message it opens a
 * WeChat mini program through the wxAPI created in initView.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserAccountBean;
import com.belronor.ui.mvp.UserWithdrawPresenter;
import com.belronor.ui.mvp.UserWithdrawView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyRsa;

import java.util.HashMap;

public class UserWithdraw extends BaseActivity<UserWithdrawPresenter> implements UserWithdrawView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_account)
    EditText tvAccount;
    @BindView(R.id.tv_realname)
    EditText tvRealname;
    @BindView(R.id.tv_mcode_box)
    LinearLayout tvMcodeBox;
    @BindView(R.id.tv_mcode)
    EditText tvMcode;
    @BindView(R.id.tv_send)
    Button tvSend;
    @BindView(R.id.tv_alipay_box)
    LinearLayout tvAlipayBox;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_button)
    Button tvButton;
    /**
     * Account details from the last successful userAccountDetail reply, null until it arrives. The
     * click handlers check for null, so before then the all-money and SMS buttons do nothing and
     * an "alipay" withdrawal demands an SMS code.
     */
    private UserAccountBean data;
    /**
     * Parsed from data's balance in setView and 0 until then, so before the account reply any
     * amount of 1 or more fails the final balance check.
     */
    private float balance = 0;
    private IWXAPI wxAPI;
    private Intent intent = null;
    /**
     * Selected payout method, "alipay" or "wechat". It starts as "alipay", changes only when one
     * of the two method rows is tapped, and is sent unchanged in the withdraw request.
     */
    private String type="alipay";
    /**
     * Countdown for the SMS resend button. A new one is created on each successful send, and
     * onDestroy cancels it so it stops updating tvSend once the screen is gone.
     */
    private CountDownTimer cdt;

    @Override
    protected UserWithdrawPresenter createPresenter() {
        return new UserWithdrawPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // The WeChat API handle is created and registered here; onWithdrawSuccess relies on it to
        // open the mini program.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * One handler serves all six views that the binding class wires up, dispatching on the view
     * id.
     */
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_alldraw, R.id.tv_send, R.id.tv_wechat, R.id.tv_alipay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_button:
                // All four fields are read and later sent even for the "wechat" type, which does
                // not check account, name or code.
                String money = tvMoney.getText().toString();
                String account = tvAccount.getText().toString();
                String realname = tvRealname.getText().toString();
                String mcode = tvMcode.getText().toString();

                boolean flag = true;
                String msg = "";
                // Checks run in order, and only the first failing one sets msg. The empty check
                // must come first because the branches after it parse money as a float (text that is
                // no number counts as 0). Limits are
                // WeChat 1 to 500 and Alipay 1 to 5000, both inclusive, so 500.5 fails for WeChat
                // but passes for Alipay. An SMS code is required only for Alipay without a bound
                // account. The balance check runs last.
                if (MyCheck.isNull(money)) {
                    flag = false;
                    msg = getString(R.string.zb_qingtianxietixianjiner);
                } else if ("wechat".equals(type) && (parseMoney(money) < 1 || parseMoney(money) > 500)) {
                    flag = false;
                    msg = getString(R.string.zb_wechattixianjinerxianzhi);
                } else if ("alipay".equals(type) && (parseMoney(money) < 1 || parseMoney(money) > 5000)) {
                    flag = false;
                    msg = getString(R.string.zb_alipaytixianjinerxianzhi);
                } else if ("alipay".equals(type) && MyCheck.isNull(account)) {
                    flag = false;
                    msg = getString(R.string.zb_qingtianxiezhifubaozhanghu);
                } else if ("alipay".equals(type) && MyCheck.isNull(realname)) {
                    flag = false;
                    msg = getString(R.string.zb_qingtianxiezhifubaozhanghuxingming);
                } else if ("alipay".equals(type) && (data == null || data.getHasAlipay() == false) && MyCheck.isNull(mcode)) {
                    flag = false;
                    msg = getString(R.string.zb_qingtianxiezubaozhanghushoujiyanzhengma);
                } else if (parseMoney(money) > balance) {
                    flag = false;
                    msg = getString(R.string.zb_tixianjinerbunengdayuzhanghuyuer);
                }

                if (flag == false) {
                    showToast(msg);
                } else {
                    // The button is disabled and greyed before sending so a second tap cannot
                    // submit the request twice. onWithdrawSuccess restores it only on failure,
                    // because success closes the screen.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map1 = new HashMap<>();
                    map1.put("do", "userWithdraw");
                    map1.put("type", type);
                    // The amount is sent as typed, not as the parsed float, so text such as
                    // "12.50" reaches the server unchanged.
                    map1.put("money", money);
                    map1.put("account", account);
                    map1.put("realname", realname);
                    map1.put("mcode", mcode);
                    mPresenter.userWithdraw(map1);
                }

                break;

            case R.id.tv_alldraw:
                if (data != null) {
                    // Copies the balance string as received, so the amount cannot fail the balance
                    // check, though it can still fail the range for the chosen type.
                    tvMoney.setText(data.getBalance());
                }
                break;

            case R.id.tv_send:
                // If MyCheck.isNull rejects the mobile number, which includes the case where no
                // account data has arrived, the tap does nothing and shows no message.
                String mobile = data == null ? "" : data.getMobile();
                if (MyCheck.isNull(mobile)) {
                    return;
                }
                // The mobile number is not sent as a plain parameter; the string
                // "key=withdraw&mobile=" plus the number goes through MyRsa.encryptByPublic and is
                // sent as sign.
                String sign1 = MyRsa.encryptByPublic("key=withdraw&mobile=" + mobile);
                MyRsa.decryptByPublice(sign1);

                HashMap<String, String> map2 = new HashMap<>();
                map2.put("do", "sendMobileCode");
                map2.put("sign", sign1);
                mPresenter.sendMobileCode(map2);
                break;

            case R.id.tv_alipay:
                // Only type drives validation; these visibility changes are for display, and the
                // "wechat" branch mirrors them.
                type = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                tvAlipayBox.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_wechat:
                type = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                tvAlipayBox.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void initData() {
        // The reply arrives in onSuccess, and only that path fills data and balance.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userAccountDetail");
        mPresenter.userAccount(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_withdraw;
    }

    @Override
    public void onSuccess(BaseModel<UserAccountBean> model) {
        // A result of "1" means success. Any other result leaves data and balance unchanged and
        // shows the server message.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(UserAccountBean data) {
        // Float.parseFloat throws on a null or non-numeric balance, unlike parseMoney, which falls
        // back to 0.
        balance = Float.parseFloat(data.getBalance());

        // The note is built as HTML so the balance after the currency sign can take its own color.
        // Html.FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        tvNote.setText(Html.fromHtml(getString(R.string.zb_tixianshuoming) + "<font color=\"#FF5B00\">￥" + data.getBalance() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        // When an Alipay account is already bound, its account and name are filled in and made
        // non-focusable, and the code box is hidden. This matches the validation, which skips the
        // code when getHasAlipay is true.
        if (data.getHasAlipay()) {
            tvAccount.setText(data.getAlipayAccount());
            tvRealname.setText(data.getAlipayRealname());

            tvMcodeBox.setVisibility(View.GONE);
            tvAccount.setFocusable(false);
            tvRealname.setFocusable(false);
        } else {
            tvMcodeBox.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSendSuccess(BaseModel model) {

        if ("1".equals(model.getResult())) {

            // Runs for 120000 ms and ticks every second. The first tick fires right after start,
            // so the button is disabled at once. onTick shows whole seconds left by integer
            // division, so 119500 ms shows 119.
            cdt = new CountDownTimer(2 * 60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    tvSend.setEnabled(false);
                    tvSend.setText((l / 1000) + getString(R.string.zb_miao));
                }

                @Override
                public void onFinish() {
                    tvSend.setEnabled(true);
                    tvSend.setText(getString(R.string.zb_chongxinhuoqu));
                }
            };
            cdt.start();

        } else {
            showToast(model.getMsg());
        }

    }

    @Override
    public void onWithdrawSuccess(BaseModel model) {

        // Success shows the message and closes the screen with result code 1 for the screen that
        // opened it. Failure re-enables the button that onClick disabled.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());

            setResult(1, intent);
            finish();
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

            // When the failure message contains this fixed text, wxAPI opens the account page of
            // the release build of the mini program.
            if (model.getMsg().indexOf("未绑定微信") != -1) {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = "ucenter/account/index";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxAPI.sendReq(req);
            }

        }

    }

    /**
     * Returns 0 for text that is not a number, such as "abc" or "1.2.3", so that input fails the
     * lower limit of 1 instead of throwing.
     */
    private static float parseMoney(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // cdt stays null until a code has been sent. Cancelling it stops ticks that would
        // otherwise touch tvSend after the screen is destroyed.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }
}
