/*
 * Shows one electricity meter's readings, tariff and balance, and lets the user top it up.
 * initData sends the meter id from the launching intent to the presenter. onSuccess stores the
 * returned AmmeterBean in data, and setView fills the views from it; later click handlers read
 * data again. A top-up goes through onClick, which checks the amount typed in tvMoney and calls
 * the alipay or wechat presenter method by payType. The matching callback then either opens
 * AlipayActivity with a url or sends a PayReq through the WeChat SDK, and the page reloads on
 * pull-down, on result code 1 and on resume when a cached flag is set.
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
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserAmmeterPayPresenter;
import com.belronor.ui.mvp.UserAmmeterPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 用户电表缴费
 */
public class UserAmmeterPay extends BaseActivity<UserAmmeterPayPresenter> implements UserAmmeterPayView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_battery_1)
    TextView tvBattery1;
    @BindView(R.id.tv_battery_2)
    TextView tvBattery2;
    @BindView(R.id.tv_battery_3)
    TextView tvBattery3;
    @BindView(R.id.tv_battery_4)
    TextView tvBattery4;
    @BindView(R.id.tv_battery_5)
    TextView tvBattery5;
    @BindView(R.id.tv_battery_6)
    TextView tvBattery6;
    @BindView(R.id.tv_battery_7)
    TextView tvBattery7;
    @BindView(R.id.tv_battery_8)
    TextView tvBattery8;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    @BindView(R.id.tv_currents)
    TextView tvCurrents;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_use_battery)
    TextView tvUseBattery;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_currents1)
    TextView tvCurrents1;
    @BindView(R.id.tv_voltage1)
    TextView tvVoltage1;
    @BindView(R.id.tv_power1)
    TextView tvPower1;
    @BindView(R.id.tv_currents2)
    TextView tvCurrents2;
    @BindView(R.id.tv_voltage2)
    TextView tvVoltage2;
    @BindView(R.id.tv_power2)
    TextView tvPower2;
    @BindView(R.id.tv_currents3)
    TextView tvCurrents3;
    @BindView(R.id.tv_voltage3)
    TextView tvVoltage3;
    @BindView(R.id.tv_power3)
    TextView tvPower3;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_use_pooled_battery)
    TextView tvUsePooledBattery;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_relet)
    LinearLayout tvRelet;
    @BindView(R.id.tv_go_relet)
    TextView tvGoRelet;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_start_pay_money)
    TextView tvStartPayMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_finance)
    TextView tvFinance;

    /**
     * Kept in a field so the anonymous confirm listener built in the tv_tzxx case can dismiss the
     * same dialog it belongs to.
     */
    CustomDialog customDialog;
    /**
     * Meter id read from the launching intent by initData; it stays "" until then and is passed to
     * the sub-screens and the pay request.
     */
    private String device = "";
    /**
     * Set only by the amount chooser; the pay request reads the text in tvMoney, not this field.
     */
    private double money;
    /**
     * Holds "alipay" or "wechat" and is switched by the tv_alipay and tv_wechat clicks; in onClick
     * any value other than "alipay" takes the wechat path.
     */
    private String payType = "alipay";
    /**
     * Created and registered in initView, then used by onWechatSuccess to send the payment
     * request.
     */
    private IWXAPI wxAPI;
    /**
     * Null until the first detail answer with result "1" arrives in onSuccess; each later
     * successful reload replaces it.
     */
    private AmmeterBean data;
    /**
     * One Intent field shared by all navigation cases; each case builds a fresh Intent before
     * starting a screen.
     */
    private Intent intent = null;
    /**
     * Pattern "0.00" always gives two decimals, e.g. 1.5 becomes "1.50" and 0 becomes "0.00",
     * before MyCheck.trimZero is applied.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected UserAmmeterPayPresenter createPresenter() {
        // The presenter gets this activity as its view, so onSuccess, onAlipaySuccess and
        // onWechatSuccess are called back here.
        return new UserAmmeterPayPresenter(this);
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.user_ammeter_pay;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The WeChat API object is created and registered under the same app id before
        // onWechatSuccess can send a PayReq through it.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        MyPullToRefresh.init(pullone);

        // PULL_FROM_START limits the view to pull-down, so only onPullDownToRefresh is reached.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed at once, before the reload answer arrives;
                // initData then re-reads the device from the intent and asks for fresh detail.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // Preset amounts offered by the chooser; position 0 is the 50 entry.
        tvChoseMoney.setMoneyData(new int[]{50, 100, 200, 300, 500, 1000});
        tvChoseMoney.setDefaultPositon(0);
        tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isChecked, int money) {
                // Checking 100 stores 100.0 and writes df "100.00" through trimZero into tvMoney.
                // Unchecking stores 0, so the field shows a zero amount, which then fails the
                // greater-than-zero check in the tv_button case.
                if (isChecked) {
                    UserAmmeterPay.this.money = money;
                } else {
                    UserAmmeterPay.this.money = 0;
                }
                tvMoney.setText(MyCheck.trimZero(df.format(UserAmmeterPay.this.money)));
            }
        });
    }

    /**
     * A single handler serves every bound id; each case reacts to one view and ends with break.
     */
    @OnClick({R.id.rlt_back, R.id.tv_lylw, R.id.tv_button, R.id.tv_tzxx, R.id.tv_timer, R.id.tv_uselog, R.id.tv_useladder, R.id.tv_wechat, R.id.tv_alipay, R.id.tv_go_relet, R.id.tv_finance})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_lylw:
                // BluetoothNetwork gets the nfrom, member and device extras with the values shown.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "ammeter");
                intent.putExtra("member", "user");
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_wechat:
                // payType and the check icon are switched together so the visible mark matches the
                // type sent with the pay request.
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            case R.id.tv_go_relet:
                // Reads data, so it needs a detail loaded first. It starts with request code 1,
                // and a result code of 1 from that screen reloads the page in onActivityResult.
                intent = new Intent(mContext, UserLockPay.class);
                intent.putExtra("renterId", String.valueOf(data.getRenterId()));
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tzxx:
                // The notice dialog shows only a confirm button (hideCancel(true)), and that
                // button just dismisses it.
                customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;

            case R.id.tv_timer:
                // The timer list gets the meter id from the intent-derived device field.
                intent = new Intent(mContext, UserAmmeterTimerList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;

            case R.id.tv_uselog:
                // The use-log list receives the same device id.
                intent = new Intent(mContext, UserAmmeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;

            case R.id.tv_useladder:
                // Unlike the other lists, this passes data.getDevice() from the server detail, so
                // a detail must already be loaded.
                intent = new Intent(mContext, UserAmmeterLadderList.class);
                intent.putExtra("device", data.getDevice());
                startActivity(intent);
                break;

            case R.id.tv_button:
                // No order can be placed before the detail is loaded, because the minimum amount
                // checked below comes from data.
                if (data == null) {
                    return;
                }
                String strType = "";
                String moneys = tvMoney.getText().toString();
                Boolean allow = true;

                // The || short-circuits, so Float.parseFloat runs only after isNull and isNumber
                // pass. With startPayMoney 20 and input "10", the second branch runs and "[0]" in
                // the message is replaced by 20 formatted through df and trimZero.
                if (MyCheck.isNull(moneys) || !MyCheck.isNumber(moneys) || Float.parseFloat(moneys) <= 0) {
                    allow = false;
                    strType = getString(R.string.zb_qingshuruchongzhijiner);
                } else if (Float.parseFloat(moneys) < data.getStartPayMoney()) {
                    allow = false;
                    strType = getString(R.string.zb_cibiaoshezhichongzijinerbushaoyuyuan).replace("[0]", MyCheck.trimZero(df.format(data.getStartPayMoney())));
                }

                if (!allow) {
                    showToast(strType);
                    return;
                }

                // Disabling the button blocks duplicate orders while a request is in flight. It is
                // re-enabled when onAlipaySuccess or onWechatSuccess gets the server's answer.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                // The amount is sent as the text the user typed, not the parsed float; "do" names
                // the server action.
                HashMap<String, String> parms = new HashMap<>();
                parms.put("do", "userAmmeterPay");
                parms.put("type", payType);
                parms.put("money", moneys);
                parms.put("device", device);

                // Only the exact string "alipay" uses the alipay call; its answer comes back in
                // onAlipaySuccess, the other in onWechatSuccess.
                if ("alipay".equals(payType)) {
                    mPresenter.userAmmeterAlipayPay(parms);
                } else {
                    mPresenter.userAmmeterWechatPay(parms);
                }
                break;

            case R.id.tv_finance:
                // The finance list receives the device id from the intent, like the timer and
                // use-log screens.
                intent = new Intent(mContext, UserAmmeterFinanceList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        // The device is re-read from the launching intent on every call, so pull-down and result
        // reloads always ask about the same meter.
        device = getIntent().getStringExtra("device");

        // Without a meter id the screen closes and no request is sent.
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }

        // Detail request; its answer is delivered to onSuccess.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("do", "userAmmeterDetail");
        parms.put("device", device);
        mPresenter.userAmmeterPayDetail(parms);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterBean> model) {
        // Result "1" marks success; any other result shows the server message and keeps the
        // previous data and views as they were.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> model) {
        // Both branches re-enable the button. On success, AlipayActivity is opened with the server
        // url under request code 1, so a result code of 1 from it triggers a reload.
        if ("1".equals(model.getResult())) {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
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
            // Each PayReq field is copied from the server's WeiXinPay answer, with extData set to
            // a fixed string. The button is re-enabled right after sendReq hands the request to
            // WeChat, not after the payment finishes.
            PayReq req = new PayReq();
            req.appId = model.getData().getAppid();
            req.partnerId = model.getData().getPartnerid();
            req.prepayId = model.getData().getPrepayid();
            req.nonceStr = model.getData().getNoncestr();
            req.timeStamp = model.getData().getTimestamp();
            req.packageValue = model.getData().getPackageX();
            req.sign = model.getData().getSign();
            req.extData = "app data";
            wxAPI.sendReq(req);
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    private void setView(AmmeterBean data) {
        // str and color are reused by the online and offline branches below.
        String str = "";
        String color = "";
        // Village title and meter title are joined with no separator.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getAmmeterPattern(mContext, data));

        // getBattery() must hold at least 8 characters, one per digit view; e.g. "00123456" puts
        // "0", "0", "1" through "6" in order. A shorter string throws
        // StringIndexOutOfBoundsException here.
        tvBattery1.setText(data.getBattery().substring(0, 1));
        tvBattery2.setText(data.getBattery().substring(1, 2));
        tvBattery3.setText(data.getBattery().substring(2, 3));
        tvBattery4.setText(data.getBattery().substring(3, 4));
        tvBattery5.setText(data.getBattery().substring(4, 5));
        tvBattery6.setText(data.getBattery().substring(5, 6));
        tvBattery7.setText(data.getBattery().substring(6, 7));
        tvBattery8.setText(data.getBattery().substring(7, 8));

        // Error icon when the meter is offline or currentsState is above 0. E.g. updateTime 1000,
        // netWorkTime 600 and nowTime 1700 gives 1700 > 1600, which counts as offline.
        if (data.getNowTime() > data.getUpdateTime() + (BaseContent.netWorkTime) || data.getCurrentsState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // An onOffState below 1 sets the error icons on both the currents image and the outage
        // view.
        if (data.getOnOffState() < 1) {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }

        // Same offline test as the anomaly icon; it picks the icons and the state word shown after
        // the label.
        if (data.getNowTime() > data.getUpdateTime() + (BaseContent.netWorkTime)) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            str = getString(R.string.zb_lixian);
            color = "#FF5B00";
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + ("<font color=\"" + color + "\">" + str + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            str = getString(R.string.zb_zaixian);
            color = "#FF5B00";
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + ("<font color=\"" + color + "\">" + str + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        }

        // The last update time is inserted into the HTML as received.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + ("<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>"), Html.FROM_HTML_MODE_COMPACT));

        // The same currentsState test used for the anomaly icon drives the overload icon.
        if (data.getCurrentsState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Raw strings are scaled: currents divided by 1000, voltage and power by 10. E.g. currents
        // "1500" gives 1.5 and "1.50", and voltage "2205" gives 220.5 and "220.50". A non-numeric
        // string makes Float.parseFloat throw NumberFormatException.
        String currents = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents()) / 1000));
        String voltage = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage()) / 10));
        String power = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower()) / 10));
        String useBattery = MyCheck.trimZero(df.format(data.getUseBattery()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));

        // Each line renders the label, the value in #000000 and the unit in #646464 through
        // Html.fromHtml in compact mode.
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_dianbiaohao_1) + ("<font color=\"#000000\">" + data.getIdno() + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        tvCurrents.setText(Html.fromHtml(getString(R.string.zb_dianliu_1) + ("<font color=\"#000000\">" + currents + "</font>") + "<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
        tvVoltage.setText(Html.fromHtml(getString(R.string.zb_dianya_1) + ("<font color=\"#000000\">" + voltage + "</font>") + "<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
        tvPower.setText(Html.fromHtml(getString(R.string.zb_gonglv_1) + ("<font color=\"#000000\">" + power + "</font>") + "<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseBattery.setText(Html.fromHtml(getString(R.string.zb_yiyongdian_1) + ("<font color=\"#000000\">" + useBattery + "</font>") + ("<font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + ("<font color=\"#000000\">" + usePrice + "</font>") + ("<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + ("<font color=\"#000000\">" + excessPrice + "</font>") + ("<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>"), Html.FROM_HTML_MODE_COMPACT));

        // In three-phase mode the one-phase block is hidden. Phase A shows the currents, voltage
        // and power from above, phase B the 1-suffixed values and phase C the 2-suffixed ones.
        // When this is false, neither block's visibility is changed here.
        if (data.isThreeItems()) {
            tvOneItems.setVisibility(View.GONE);

            String currents1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents1()) / 1000));
            String voltage1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage1()) / 10));
            String power1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower1()) / 10));
            String currents2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents2()) / 1000));
            String voltage2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage2()) / 10));
            String power2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower2()) / 10));

            tvThreeItems.setVisibility(View.VISIBLE);
            tvCurrents1.setText(Html.fromHtml(getString(R.string.zb_dianliua_1) + ("<font color=\"#000000\">" + currents + "</font>") + "<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage1.setText(Html.fromHtml(getString(R.string.zb_dianyaa_1) + ("<font color=\"#000000\">" + voltage + "</font>") + "<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower1.setText(Html.fromHtml(getString(R.string.zb_gonglva_1) + ("<font color=\"#000000\">" + power + "</font>") + "<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents2.setText(Html.fromHtml(getString(R.string.zb_dianliub_1) + ("<font color=\"#000000\">" + currents1 + "</font>") + "<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage2.setText(Html.fromHtml(getString(R.string.zb_dianyab_1) + ("<font color=\"#000000\">" + voltage1 + "</font>") + "<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower2.setText(Html.fromHtml(getString(R.string.zb_gonglvb_1) + ("<font color=\"#000000\">" + power1 + "</font>") + "<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents3.setText(Html.fromHtml(getString(R.string.zb_dianliuc_1) + ("<font color=\"#000000\">" + currents2 + "</font>") + "<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage3.setText(Html.fromHtml(getString(R.string.zb_dianyac_1) + ("<font color=\"#000000\">" + voltage2 + "</font>") + "<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower3.setText(Html.fromHtml(getString(R.string.zb_gonglvc_1) + ("<font color=\"#000000\">" + power2 + "</font>") + "<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // Signal is shown for diverse 2 or 4. The buckets are up to 10 for level 1, 11 to 15 for
        // level 2, 16 to 20 for level 3 and 21 to 25 for level 4, and anything higher for level 5;
        // e.g. 18 gives ic_signals_3.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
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

        // A sublevel above 0 shows the pooled usage and charge, both formatted like the other
        // amounts; the block is not hidden here otherwise.
        if (data.getSublevel() > 0) {
            String poolePbattery = MyCheck.trimZero(df.format(data.getUsePooledBattery()));
            String pooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));

            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledBattery.setText(Html.fromHtml(getString(R.string.zb_gongyongdian_1) + ("<font color=\"#000000\">" + poolePbattery + "</font>") + ("<font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>"), Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + ("<font color=\"#000000\">" + pooledPrice + "</font>") + ("<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>"), Html.FROM_HTML_MODE_COMPACT));
        }

        // With a tiered tariff, the stage row and the tier-list link are shown; otherwise both are
        // hidden.
        if (data.getHasLadder() > 0) {
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
            // The first tier always starts at "0.00" followed by the unit string.
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitdu));

            // unitPrice1 and unitPrice2 must be numeric strings for parseFloat, and a tier is
            // appended only when its price is above 0.
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitdu));
            }

            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitdu));
            }

            // The appended pieces hold their font tags as literal text until here, so both views
            // are converted only once at the end. E.g. prices 0.5 and 0.6 with stage1 100 end up
            // as two prices and "0.00 | 100" tiers with black separators.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()), Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvStage.setVisibility(View.GONE);
            tvUseladder.setVisibility(View.GONE);
        }

        // Shows the same startPayMoney that the tv_button case uses as its minimum.
        tvStartPayMoney.setText(Html.fromHtml(getString(R.string.zb_qichongjiner_1) + ("<font color=\"#FF5B00\">" + MyCheck.trimZero(df.format(data.getStartPayMoney())) + getString(R.string.zb_unityuan) + "</font>"), Html.FROM_HTML_MODE_COMPACT));

        // A lockExpire above 0 shows the relet row, and reType above 0 also shows the link that
        // opens UserLockPay.
        if (data.getLockExpire() > 0) {
            tvRelet.setVisibility(View.VISIBLE);

            if (data.getReType() > 0) {
                tvGoRelet.setVisibility(View.VISIBLE);
            } else {
                tvGoRelet.setVisibility(View.GONE);
            }
        } else {
            tvRelet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // A cached "result" of "0x001" causes one reload; it is reset to "0x000" first, so later
        // resumes do not reload again until it is set once more.
        String result = MyCache.getParm(mContext, "result");
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            initData();
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 (the value of Activity.RESULT_FIRST_USER) reloads. requestCode is not
        // checked, so an answer from either AlipayActivity or UserLockPay refreshes the page.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
