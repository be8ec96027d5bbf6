/*
 * Shows one water meter's live state, usage and tariff, and lets the user top up its balance
 * through Alipay or WeChat Pay. initData reads the "device" extra and asks the presenter for the
 * meter detail; onSuccess stores the returned WatermeterBean in data, and setView fills every
 * widget from it. The click handler uses both device and data: it opens related screens for the
 * same device, or checks the entered amount against data's minimum top-up and sends a pay request.
 * The presenter replies through onAlipaySuccess or onWechatSuccess, and each one re-enables the
 * pay button that the click disabled. A pull-down refresh or a cached result flag seen in onResume
 * reloads the detail.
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
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserWatermeterPayPresenter;
import com.belronor.ui.mvp.UserWatermeterPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class UserWatermeterPay extends BaseActivity<UserWatermeterPayPresenter> implements UserWatermeterPayView, View.OnClickListener {

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_tonnage_1)
    TextView tvTonnage1;
    @BindView(R.id.tv_tonnage_2)
    TextView tvTonnage2;
    @BindView(R.id.tv_tonnage_3)
    TextView tvTonnage3;
    @BindView(R.id.tv_tonnage_4)
    TextView tvTonnage4;
    @BindView(R.id.tv_tonnage_5)
    TextView tvTonnage5;
    @BindView(R.id.tv_tonnage_6)
    TextView tvTonnage6;
    @BindView(R.id.tv_tonnage_7)
    TextView tvTonnage7;
    @BindView(R.id.tv_tonnage_8)
    TextView tvTonnage8;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_use_tonnage)
    TextView tvUseTonnage;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_start_pay_money)
    TextView tvStartPayMoney;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_use_pooled_tonnage)
    TextView tvUsePooledTonnage;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_finance)
    TextView tvFinance;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;

    /**
     * Empty until initData copies the "device" extra. It is then sent with every detail and pay
     * request and passed as the "device" extra to each screen opened from here.
     */
    private String device = "";
    private String language = "";
    /**
     * Holds the amount of the last preset tapped, or 0 after it is unchecked. It only feeds the
     * amount EditText; the pay button reads the EditText text instead.
     */
    private double money;
    /**
     * Null until the first detail response with result "1". The pay button ignores taps while it
     * is null, because validation needs getStartPayMoney.
     */
    private WatermeterBean data;
    /**
     * Set by the tv_wechat and tv_alipay taps. At submit time, "alipay" selects the Alipay request
     * and any other value selects the WeChat request.
     */
    private String payType = "alipay";
    private IWXAPI wxAPI;
    private Intent intent = null;

    @Override
    protected UserWatermeterPayPresenter createPresenter() {
        return new UserWatermeterPayPresenter(this);
    }

    @Override
    @OnClick({R.id.tv_wechat, R.id.tv_alipay, R.id.tv_button, R.id.rlt_back, R.id.tv_finance, R.id.tv_uselog, R.id.tv_tzxx, R.id.tv_timer, R.id.tv_useladder, R.id.tv_lylw})
    public void onClick(View v) {
        // Each case that opens another screen reuses the shared intent field and passes the
        // current device so the target screen loads the same meter.
        switch (v.getId()) {
            case R.id.tv_uselog:
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_finance:
                intent = new Intent(mContext, UserWatermeterFinanceList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_timer:
                intent = new Intent(mContext, UserWatermeterTimerList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_useladder:
                intent = new Intent(mContext, UserWatermeterLadderList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_tzxx:
                // hideCancel(true) leaves only the confirm button, and its listener just dismisses
                // the dialog.
                customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_lylw:
                // Besides the device, this passes fixed "nfrom" and "member" extras that the
                // Bluetooth screen receives with every launch from here.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "watermeter");
                intent.putExtra("member", "user");
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_wechat:
                // Only the selected method's check image stays visible; the other is set to GONE
                // so just one shows as chosen.
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                if (data == null) {
                    return;
                }
                String money = tvMoney.getText().toString();
                boolean isVerify = true;
                String msg = "";
                // Short-circuit order matters: parseFloat runs only after isNull and isNumber
                // pass, and "0" or a negative amount is rejected with the same prompt.
                if (MyCheck.isNull(money) || !MyCheck.isNumber(money) || Float.parseFloat(money) <= 0) {
                    isVerify = false;
                    msg = getString(R.string.zb_qingshuruchongzhijiner);
                } else if (Float.parseFloat(money) < data.getStartPayMoney()) {
                    isVerify = false;
                    msg = getString(R.string.zb_cibiaoshezhichongzijinerbushaoyuyuan).replace("[0]", MyCheck.trimZero(df.format(data.getStartPayMoney())));
                }
                if (!isVerify) {
                    showToast(msg);
                } else {
                    // The button is disabled and greyed before the request so repeat taps cannot
                    // send duplicate orders. Both pay callbacks turn it back on, whatever the
                    // result.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "userWatermeterPay");
                    map.put("type", payType);
                    // The amount is sent as the exact text typed, not the money field, so a
                    // hand-edited value reaches the server unchanged.
                    map.put("money", money);
                    map.put("device", device);
                    if ("alipay".equals(payType)) {
                        mPresenter.userWatermeterAlipayPay(map);
                    } else {
                        mPresenter.userWatermeterWechatPay(map);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_watermeter_pay;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The WeChat API object is created and registered once here, before onWechatSuccess can
        // call sendReq on it.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        MyPullToRefresh.init(pullone);
        // Only pull-from-start is enabled, so onPullUpToRefresh is never triggered and stays
        // empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> arg0) {
                // The refresh indicator is closed at once rather than after the reply, and
                // initData then reissues the detail request.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> arg0) {

            }
        });
        // The presets are whole amounts; setDefaultPositon(0) selects the first one.
        tvChoseMoney.setMoneyData(new int[]{50, 100, 200, 300, 500, 1000});
        tvChoseMoney.setDefaultPositon(0);
        tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isChecked, int cash) {
                // Example: checking the 200 preset sets money to 200.0, which df formats as
                // "200.00" and trimZero turns into the EditText text. Unchecking writes 0
                // formatted the same way.
                if (isChecked) {
                    money = cash;
                } else {
                    money = 0;
                }
                tvMoney.setText(MyCheck.trimZero(df.format(money)));
            }
        });
    }

    @Override
    protected void initData() {
        // The intent extra is read again on each call, so refresh and resume reload the same
        // meter. A missing or empty device closes the screen with no request.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userWatermeterDetail");
            map.put("device", device);
            mPresenter.userWatermeterPayDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> data) {
        // Only a result of "1" counts as success. Any other result shows the server message and
        // leaves earlier data and widgets as they are.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            this.setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> data) {
        if ("1".equals(data.getResult())) {
            // The button is restored before the payment page opens, so the user can retry after
            // returning.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            // The payment URL from the response goes to AlipayActivity, which starts with request
            // code 1.
            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", data.getData().getUrl());
            startActivityForResult(intent, 1);
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(data.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> data) {
        if ("1".equals(data.getResult())) {
            // Every signing field is copied unchanged from the server's WeiXinPay reply, because
            // the WeChat client checks the request against that signature. Only extData is set
            // locally.
            PayReq req = new PayReq();
            req.appId = data.getData().getAppid();
            req.partnerId = data.getData().getPartnerid();
            req.prepayId = data.getData().getPrepayid();
            req.nonceStr = data.getData().getNoncestr();
            req.timeStamp = data.getData().getTimestamp();
            req.packageValue = data.getData().getPackageX();
            req.sign = data.getData().getSign();
            req.extData = "app data";
            wxAPI.sendReq(req);
            // The button is re-enabled right after the request is handed to WeChat, without
            // waiting for the payment outcome.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(data.getMsg());
        }
    }

    CustomDialog customDialog;
    /**
     * Shared two-decimal format for all amounts and tonnages; for example 12.5 becomes "12.50"
     * before MyCheck.trimZero is applied.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private void setView(WatermeterBean data) {
        // The village title and the meter title are joined with no separator.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getWatermeterPattern(mContext, data));
        // Each of the eight reading boxes gets one character of getTonnage(), so the string must
        // be at least eight characters long or substring throws. Example: "00012345" fills the
        // boxes with 0,0,0,1,2,3,4,5.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));
        tvTonnage2.setText(data.getTonnage().substring(1, 2));
        tvTonnage3.setText(data.getTonnage().substring(2, 3));
        tvTonnage4.setText(data.getTonnage().substring(3, 4));
        tvTonnage5.setText(data.getTonnage().substring(4, 5));
        tvTonnage6.setText(data.getTonnage().substring(5, 6));
        tvTonnage7.setText(data.getTonnage().substring(6, 7));
        tvTonnage8.setText(data.getTonnage().substring(7, 8));
        // The anomaly light is green only if the meter reported within BaseContent.netWorkTime of
        // nowTime and has no anomaly. Being offline alone is enough to turn it red.
        if (data.getNowTime() <= data.getUpdateTime() + BaseContent.netWorkTime && data.getAnomalyState() <= 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }
        // An on/off state below 1 shows both the water image and the outage light in the error
        // state.
        if (data.getOnOffState() < 1) {
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }
        // This uses the same freshness test as the anomaly light. A report older than updateTime +
        // netWorkTime marks the meter offline, and the status text changes with it.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        // The overload light depends only on anomalyState, unlike the anomaly light above, which
        // also needs fresh data.
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }
        String useTonnage = MyCheck.trimZero(df.format(data.getUseTonnage()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseTonnage.setText(Html.fromHtml(getString(R.string.zb_yiyongshui_1) + "<font color=\"#000000\">" + useTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        // The signal strip appears only for diverse values 2 and 4 and is hidden otherwise.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(data.getSignals() + "");
            // Signal buckets are five-wide with closed upper bounds. Example: 12 falls in 10–15
            // and shows ic_signals_2; 26 or higher shows ic_signals_5.
            if (data.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            } else if (data.getSignals() > 10 && data.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            } else if (data.getSignals() > 15 && data.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            } else if (data.getSignals() > 20 && data.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }
        // Shared water usage and charge are filled in and shown only when sublevel is positive.
        if (data.getSublevel() > 0) {
            String pooledTonnage = MyCheck.trimZero(df.format(data.getUsePooledTonnage()));
            String pooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledTonnage.setText(Html.fromHtml(getString(R.string.zb_gongyongshui_1) + "<font color=\"#000000\">" + pooledTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + pooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        // The tier text is built as raw HTML strings in the TextViews and parsed only at the end.
        // While it is plain text, getText() returns the markup unchanged, so each append adds to
        // the tags.
        if (data.getHasLadder() > 0) {
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdun));
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitdun));
            // getUnitPrice1 and getUnitPrice2 must be numeric strings, because parseFloat throws
            // on anything else. A tier is added only when its price is above 0. Example: unit
            // price "3.5" and price1 "4.2" give two prices separated by a black bar, with stage1
            // added to the ladder text.
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitdun));
            }
            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitdun));
            }
            // A single fromHtml pass turns the collected markup into styled text, so the bar
            // separators render in black.
            tvStagePrice.setText(Html.fromHtml(tvStagePrice.getText().toString(), Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(tvStageLadder.getText().toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvStage.setVisibility(View.GONE);
            tvUseladder.setVisibility(View.GONE);
        }
        // This shows the same minimum top-up that the pay button enforces, formatted in the same
        // way.
        tvStartPayMoney.setText(Html.fromHtml(getString(R.string.zb_qichongjiner_1) + "<font color=\"#FF5B00\">" + MyCheck.trimZero(df.format(data.getStartPayMoney())) + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    protected void onResume() {
        // When another screen has stored this flag in the "result" cache entry, it is reset first
        // so the reload runs only once, and then the detail is requested again.
        if ("0x001".equals(MyCache.getParm(mContext, "result"))) {
            MyCache.setParm(mContext, "result", "0x000");
            initData();
        }
        super.onResume();
    }
}
