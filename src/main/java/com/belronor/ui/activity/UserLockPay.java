/*
 * Shows a payment page for extending a rental identified by the renterId extra, and sends the
 * chosen order to the server. initData asks the presenter for the detail record, onSuccess stores
 * it in data, and setView fills the views and sets amount and the total. The plus and minus
 * buttons and the editable tvMonth change amount within limits that depend on getReType().
 * tv_button checks the amount and asks the presenter for an Alipay or WeChat order, depending on
 * payType. The order callbacks re-enable the button and hand off to AlipayActivity or the WeChat
 * app, and onResume closes the page once the cached result flag reads "0x001".
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.UserLockPayBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserLockPayPresenter;
import com.belronor.ui.mvp.UserLockPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;

import java.text.DecimalFormat;
import java.util.HashMap;

public class UserLockPay extends BaseActivity<UserLockPayPresenter> implements UserLockPayView, View.OnClickListener {

    /**
     * The same id is used both to create and to register the WeChat API object in initView.
     */
    private static final String wxAppId = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_retype)
    TextView tvRetype;
    @BindView(R.id.tv_minus)
    Button tvMinus;
    @BindView(R.id.tv_month)
    EditText tvMonth;
    @BindView(R.id.tv_plus)
    Button tvPlus;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Created and registered in initView; onWechatSuccess sends the payment request through it, so
     * initView has to run before any WeChat order.
     */
    private IWXAPI wxAPI;
    /**
     * Holds the launching Intent after initData, and the AlipayActivity Intent once an Alipay
     * order starts; onResume passes whichever was set last to setResult.
     */
    private Intent intent = null;
    /**
     * Detail record from the server; it is null until onSuccess, and the plus, minus and pay
     * clicks return early while it is null.
     */
    private UserLockPayBean data;

    private String renterId = "";
    /**
     * Either "alipay" or "wechat", set by the two payment rows; tv_button chooses the presenter
     * call from it and also sends it as type.
     */
    private String payType = "alipay";

    private String txtAmount = "";
    private String unitTxt = "";
    private String txtTotalPrice = "";

    /**
     * Always two decimals, so a total of 76.5 formats as "76.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    private double totalPrice = 0;

    /**
     * Count of months or days to pay for; setView seeds it and the click cases update it. It is
     * also the fallback when tvMonth holds text that is no integer.
     */
    private int amount = 1;

    @Override
    protected UserLockPayPresenter createPresenter() {
        return new UserLockPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_pay;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // Registering here lets the later sendReq in onWechatSuccess reach the WeChat app.
        wxAPI = WXAPIFactory.createWXAPI(mContext, wxAppId);
        wxAPI.registerApp(wxAppId);

        MyPullToRefresh.init(pullone);
        // Only pull-down from the top is enabled; the pull-up handler below is empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        //设置刷新事件监听
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is closed at once instead of after the reply; initData then reloads
                // the detail, and onSuccess refills the views.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // The renterId extra is read again on every refresh and is also sent with the order in the
        // tv_button case.
        renterId = intent.getStringExtra("renterId");
        // Without a renterId there is nothing to load, so the page closes; MyCheck.isNull decides
        // what counts as missing.
        if (MyCheck.isNull(renterId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userLockPayDetail");
            map.put("renterId", renterId);
            mPresenter.userLockPayDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<UserLockPayBean> model) {
        // "1" marks success in every callback here; any other result only shows the server message
        // and leaves data unchanged.
        if ("1".equals(model.getResult())) {
            data = model.getData();

            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> model) {
        if ("1".equals(model.getResult())) {
            // Enabled again in both branches, undoing the disable done in the tv_button case.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

            // Reuses the intent field, which onResume later passes to setResult; request code 1
            // marks the launch of AlipayActivity.
            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", model.getData().getUrl());
            startActivityForResult(intent, 1);
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> model) {
        if ("1".equals(model.getResult())) {
            // Copies the order fields the server returned, including its sign, into a WeChat
            // PayReq without change.
            PayReq request = new PayReq();
            request.appId = model.getData().getAppid();
            request.partnerId = model.getData().getPartnerid();
            request.prepayId = model.getData().getPrepayid();
            request.nonceStr = model.getData().getNoncestr();
            request.timeStamp = model.getData().getTimestamp();
            request.packageValue = model.getData().getPackageX();
            request.sign = model.getData().getSign();
            request.extData = "app data";
            wxAPI.sendReq(request);

            // The button comes back as soon as sendReq returns, without waiting for the outcome of
            // the payment.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    public void setView(UserLockPayBean data) {

        // The image path from the record is appended to BaseContent.baseUrl after a slash; a
        // failed or null load shows ic_nopic.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext)
                .load(BaseContent.baseUrl + "/" + data.getImg())
                .error(R.mipmap.ic_nopic)
                .placeholder(R.mipmap.ic_loader)
                .fallback(R.mipmap.ic_nopic)
                .apply(options)
                .into(tvImg);

        tvRoom.setText(data.getRoom());

        // Needs at least three entries in getCity(); they are joined to the address with no
        // separator.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2)
                + data.getAddress());

        // In the month branch, the record's duration is both the starting amount and the lowest
        // count that minus and the pay check allow.
        if (data.getReType() == 1) {//月租
            tvPrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unityue));

            tvHint1.setText(tvHint1.getText().toString().replace("[1]", String.valueOf(data.getDuration())));

            tvMonth.setText(data.getDuration() + getString(R.string.zb_unitge) + getString(R.string.zb_unityue));

            tvRetype.setText(getString(R.string.zb_xuzuyueshu));

            tvHint1.setVisibility(View.VISIBLE);
            tvHint2.setVisibility(View.GONE);

            // Starting at the duration means the lower bound of the pay check already holds before
            // any change.
            amount = data.getDuration();
        } else if (data.getReType() == 2) {//日租
            tvPrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unittian));

            tvMonth.setText("1" + getString(R.string.zb_unittian));

            tvRetype.setText(getString(R.string.zb_xuzutianshu));

            tvHint2.setVisibility(View.VISIBLE);
            tvHint1.setVisibility(View.GONE);

            // The day branch always starts from 1, whatever the duration is.
            amount = 1;
        } else {
            // For any other type, amount keeps its current value, and tvMonth, the hints and
            // tvRetype are left as they were.
            tvPrice.setText(String.valueOf(data.getUnitPrice()));
        }

        // The unit price text is parsed as a float and multiplied by amount: "25.5" for 3 months
        // gives 76.5, shown as the zb_unityuan_1 text plus "76.50". Text that is not a number
        // throws NumberFormatException.
        totalPrice = Float.parseFloat(data.getUnitPrice()) * amount;
        txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
        tvTotalPrice.setText(txtTotalPrice);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_alipay, R.id.tv_wechat, R.id.tv_minus, R.id.tv_plus, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_alipay:
                // Only the check icons switch here; no request is made until tv_button is tapped.
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;

            case R.id.tv_wechat:
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;

            case R.id.tv_minus:
                // Clicks before the detail has loaded do nothing.
                if (data == null) {
                    return;
                }
                if (data.getReType() == 1) {
                    // The field holds a number followed by the unit text. The unit is stripped and
                    // an empty result counts as 1. Any other non-integer text counts as the last
                    // amount.
                    txtAmount = tvMonth.getText().toString();
                    unitTxt = getString(R.string.zb_unitge) + getString(R.string.zb_unityue);

                    txtAmount = txtAmount.replace(unitTxt, "");
                    if (MyCheck.isNull(txtAmount)) {
                        txtAmount = "1";
                    }
                    if (!MyCheck.isInteger(txtAmount)) {
                        txtAmount = String.valueOf(amount);
                    }

                    // Minus stops at the record's duration: with a duration of 3, a field showing
                    // 3 stays unchanged, while a field showing 5 drops to 4 and the total is
                    // recomputed.
                    if (Integer.parseInt(txtAmount) <= data.getDuration()) {
                        return;
                    }

                    // The new amount comes from the field text rather than the old amount, so a
                    // typed value is the one that gets decremented.
                    amount = Integer.parseInt(txtAmount) - 1;

                    totalPrice = Float.parseFloat(data.getUnitPrice()) * amount;
                    txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
                    tvTotalPrice.setText(txtTotalPrice);

                    tvMonth.setText(amount + unitTxt);
                } else if (data.getReType() == 2) {
                    txtAmount = tvMonth.getText().toString();
                    unitTxt = getString(R.string.zb_unittian);

                    txtAmount = txtAmount.replace(unitTxt, "");
                    if (MyCheck.isNull(txtAmount)) {
                        txtAmount = "1";
                    }
                    if (!MyCheck.isInteger(txtAmount)) {
                        txtAmount = String.valueOf(amount);
                    }

                    // The day count cannot go below 1: a field showing 2 becomes 1, and a field
                    // showing 1 stays at 1.
                    if (Integer.parseInt(txtAmount) <= 1) {
                        return;
                    }

                    amount = Integer.parseInt(txtAmount) - 1;

                    totalPrice = Float.parseFloat(data.getUnitPrice()) * amount;
                    txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
                    tvTotalPrice.setText(txtTotalPrice);
                    tvTotalPrice.setText(txtTotalPrice);

                    tvMonth.setText(amount + unitTxt);
                }
                break;

            case R.id.tv_plus:
                if (data == null) {
                    return;
                }
                if (data.getReType() == 1) {
                    txtAmount = tvMonth.getText().toString();
                    unitTxt = getString(R.string.zb_unitge) + getString(R.string.zb_unityue);

                    txtAmount = txtAmount.replace(unitTxt, "");
                    if (MyCheck.isNull(txtAmount)) {
                        txtAmount = "1";
                    }
                    if (!MyCheck.isInteger(txtAmount)) {
                        txtAmount = String.valueOf(amount);
                    }

                    // Months are capped at 12: 11 becomes 12, and a field at 12 or more is left as
                    // it is, for the pay check to judge.
                    if (Integer.parseInt(txtAmount) >= 12) {
                        return;
                    }

                    amount = Integer.parseInt(txtAmount) + 1;

                    totalPrice = Float.parseFloat(data.getUnitPrice()) * amount;
                    txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
                    tvTotalPrice.setText(txtTotalPrice);

                    tvMonth.setText(amount + unitTxt);
                } else if (data.getReType() == 2) {
                    txtAmount = tvMonth.getText().toString();
                    unitTxt = getString(R.string.zb_unittian);

                    txtAmount = txtAmount.replace(unitTxt, "");

                    if (MyCheck.isNull(txtAmount)) {
                        txtAmount = "1";
                    }
                    if (!MyCheck.isInteger(txtAmount)) {
                        txtAmount = String.valueOf(amount);
                    }

                    // Days are capped at 30 in the same way, so 29 becomes 30.
                    if (Integer.parseInt(txtAmount) >= 30) {
                        return;
                    }

                    amount = Integer.parseInt(txtAmount) + 1;

                    totalPrice = Float.parseFloat(data.getUnitPrice()) * amount;
                    txtTotalPrice = getString(R.string.zb_unityuan_1) + df.format(totalPrice);
                    tvTotalPrice.setText(txtTotalPrice);

                    tvMonth.setText(amount + unitTxt);
                }
                break;

            case R.id.tv_button:
                if (data == null) {
                    return;
                }
                String errorStr = "";
                boolean okFlag = true;
                // The amount sent is the one tvMonth shows, typed or set by plus and minus; text
                // that is no integer keeps the last amount.
                txtAmount = tvMonth.getText().toString().replace(getString(R.string.zb_unitge)
                        + getString(R.string.zb_unityue), "").replace(getString(R.string.zb_unittian), "");
                if (MyCheck.isInteger(txtAmount)) {
                    amount = Integer.parseInt(txtAmount);
                }
                // Months must lie between the record's duration and 12, and days between 1 and 30.
                // With a duration of 3 and 2 typed, the month message is shown with [1] replaced
                // by 3. Any other reType is not range-checked.
                if (data.getReType() == 1 && (amount < data.getDuration() || amount > 12)) {
                    okFlag = false;
                    errorStr = getString(R.string.zb_xufeiyueshuzai1dao12geyuezhijian).replace("[1]",
                            String.valueOf(data.getDuration()));
                } else if (data.getReType() == 2 && (amount < 1 || amount > 30)) {
                    okFlag = false;
                    errorStr = getString(R.string.zb_xufeitianshuzai1dao30tianzhijian);
                }
                if (!okFlag) {
                    showToast(errorStr);
                    return;
                }

                // Disabled so a second tap cannot create another order while this one is pending.
                // The success callbacks enable it again when the server answers.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                // The order carries reType, the checked amount, renterId and payType, and the
                // reply arrives in onAlipaySuccess or onWechatSuccess.
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "userLockPay");
                map.put("reType", String.valueOf(data.getReType()));
                map.put("amount", String.valueOf(amount));
                map.put("renterId", renterId);
                map.put("type", payType);
                if ("alipay".equals(payType)) {
                    mPresenter.userLockAlipayPay(map);
                } else {
                    mPresenter.userLockWechatPay(map);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // This runs on every resume, including the return from AlipayActivity or the WeChat app.
        // Resetting the flag to "0x000" first stops the same value from closing the page again on
        // a later visit.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");

            // Result code 1 is returned together with whichever Intent the intent field holds at
            // this point.
            setResult(1, intent);
            finish();
        }
        super.onResume();
    }
}
