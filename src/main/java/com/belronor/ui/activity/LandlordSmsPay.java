/*
 * Screen for buying SMS credit. initData, a pull-down, and onResume (when the cached "result" flag
 * is "0x001") each fetch the remaining SMS count through landlordSmsDetail and render it in
 * setView. The user picks a preset amount or types one, then chooses Alipay or WeChat. Submit
 * validates the typed text, disables the button, and calls the presenter method that matches
 * payType. The Alipay callback opens AlipayActivity with the returned URL, and the WeChat callback
 * builds a PayReq for the WeChat SDK. Both callbacks re-enable the button whether or not the order
 * succeeded.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.text.Html;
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

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.SmsBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.LandlordSmsPayPresenter;
import com.belronor.ui.mvp.LandlordSmsPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyPullToRefresh;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 房东 短信购买
 */
public class LandlordSmsPay extends BaseActivity<LandlordSmsPayPresenter> implements LandlordSmsPayView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView             rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_msg_ammounts)
    TextView                tvMsgAmmounts;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney           tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText                tvMoney;
    @BindView(R.id.tv_alipay)
    LinearLayout            tvAlipay;
    @BindView(R.id.tv_alipay_img)
    ImageView               tvAlipayImg;
    @BindView(R.id.tv_wechat)
    LinearLayout            tvWechat;
    @BindView(R.id.tv_wechat_img)
    ImageView               tvWechatImg;

    @BindView(R.id.tv_button)
    Button tvButton;

    private SmsBean data;

    /**
     * Reused for every activity this screen starts.
     */
    private Intent intent = null;

    /**
     * Either "alipay" or "wechat", set by the two method rows. It starts as "alipay" until the
     * user taps a row.
     */
    private String payType = "alipay";
    /**
     * Formats to two decimals before MyCheck.trimZero is applied, e.g. 30 gives "30.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Holds only the last preset choice. Submit reads the text field instead, so a hand-typed
     * amount never touches this value.
     */
    private double money;

    private IWXAPI wxAPI;

    @Override
    protected LandlordSmsPayPresenter createPresenter() {
        return new LandlordSmsPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_msg_pay;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        //微信pay
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // The app is registered with the WeChat SDK here so the later wxAPI.sendReq in
        // onWechatSuccess can hand off the payment request.
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        MyPullToRefresh.init(pullone);
        // Only the pull-down gesture is enabled, so onPullUpToRefresh is never reached.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is stopped at once and the reload runs in the background; the new
                // count appears when onSuccess arrives.
                pullone.onRefreshComplete();//结束刷新
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // These integers are the preset amounts; position 0 (10) is the default selection.
        tvChoseMoney.setMoneyData(new int[]{10,30,50,100,300,500});
        tvChoseMoney.setDefaultPositon(0);
        tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int i, boolean isChecked, int money) {
                // isChecked is false when a preset is deselected, so the field is rebuilt from 0.
                if(isChecked){
                    LandlordSmsPay.this.money = money;
                }else{
                    LandlordSmsPay.this.money = 0;
                }
                // For example, checking the 50 preset sets money to 50.0, df gives "50.00", and
                // the trimmed text is written into the amount field.
                tvMoney.setText(MyCheck.trimZero(df.format(LandlordSmsPay.this.money)));
            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_alipay,R.id.tv_wechat,R.id.tv_button,R.id.tv_sendlog})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_sendlog:
                intent = new Intent(mContext, LandlordSmsSendlogList.class);
                startActivity(intent);
                break;
            case R.id.tv_button:
                // This local String shadows the money field. The amount sent is exactly what is in
                // the text box.
                String money = tvMoney.getText().toString();
                boolean flag = true;
                String msg = "";
                if (MyCheck.isNull(money)){
                    flag = false;
                    msg = getString(R.string.zb_qingshuruchongzhijiner);
                }else if (!MyCheck.isNumber(money) || Float.parseFloat(money) <= 0){
                    flag = false;
                    msg = getString(R.string.zb_qingshuruchongzhijiner);
                }

                if(flag){
                    // Disabled and greyed so a second order cannot be placed while one is pending;
                    // it is turned back on when the server answers.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> parm = new HashMap<>();
                    parm.put("do", "landlordSmsPay");
                    parm.put("type", payType);
                    // The typed string is sent unchanged, not reformatted through df.
                    parm.put("money", money);
                    // Any payType other than "alipay" goes down the WeChat path.
                    if ("alipay".equals(payType)){
                        mPresenter.landlordSmsAlipayPay(parm);
                    }else{
                        mPresenter.landlordSmsWechatPay(parm);
                    }
                }else{
                    showToast(msg);
                }
                break;
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            case R.id.tv_wechat:
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> parm = new HashMap<>();
        parm.put("do", "landlordSmsDetail");
        // The answer arrives in onSuccess, which passes the data to setView.
        mPresenter.landlordSmsDetail(parm);
    }

    @Override
    public void onSuccess(BaseModel<SmsBean> bean) {
        if ("1".equals(bean.getResult())) {
            data = bean.getData();
            setView(data);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> bean) {
        if ("1".equals(bean.getResult())) {
            // The button is re-enabled in both branches so the user can retry after a failed
            // order.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", bean.getData().getUrl());
            // The payment page is opened with request code 1, carrying the URL the server
            // returned.
            startActivityForResult(intent, 1);
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> bean) {
        if ("1".equals(bean.getResult())) {
            PayReq request = new PayReq(); //调起微信
            // Each PayReq field is copied one-to-one from the server's WeiXinPay data;
            // packageValue comes from getPackageX.
            request.appId = bean.getData().getAppid();
            request.partnerId = bean.getData().getPartnerid();
            request.prepayId = bean.getData().getPrepayid();
            request.nonceStr = bean.getData().getNoncestr();
            request.timeStamp = bean.getData().getTimestamp();
            request.packageValue = bean.getData().getPackageX();
            request.sign = bean.getData().getSign();
            request.extData = "app data"; // optional
            // sendReq only hands the request to WeChat; the payment outcome is not delivered back
            // to this method.
            wxAPI.sendReq(request);

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(bean.getMsg());
        }
    }

    private void setView(SmsBean data) {
        // The remaining count is wrapped in a red font tag between the two label strings.
        // Html.fromHtml with FROM_HTML_MODE_COMPACT needs API 24 or later.
        tvMsgAmmounts.setText(Html.fromHtml(getString(R.string.zb_duanxinshengyutiaoshu_1)+"<font color=\"#FF2626\">"+data.getSmsAmmounts()+"</font>"+getString(R.string.zb_unittiao)
          ,Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    protected void onResume() {
        String result = MyCache.getParm(mContext, "result");
        // When the stored "result" is "0x001", it is reset to "0x000" before reloading, so later
        // resumes do not reload again unless the flag is set once more.
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            initData();
        }
        super.onResume();
    }

}
