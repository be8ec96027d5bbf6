/*
 * Shows one gas meter's reading, status and tariff, and lets the user top up its balance with
 * Alipay or WeChat Pay. initData reads the device id from the launching intent and asks the
 * presenter for the meter's details. onSuccess stores the returned GasmeterBean and setView draws
 * it. The same device id goes to every child screen and to each pay request. On submit, the typed
 * amount is checked against the meter's minimum, the button is disabled and the presenter is asked
 * for an Alipay or WeChat order based on payType. The matching callback turns the button back on
 * and hands the order off.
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
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserGasmeterPayPresenter;
import com.belronor.ui.mvp.UserGasmeterPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class UserGasmeterPay extends BaseActivity<UserGasmeterPayPresenter> implements UserGasmeterPayView, View.OnClickListener{


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_use_pooled_stere)
    TextView tvUsePooledStere;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_finance)
    TextView tvFinance;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_gas_img)
    ImageView tvGasImg;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_use_stere)
    TextView tvUseStere;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_stere_1)
    TextView tvStere1;
    @BindView(R.id.tv_stere_2)
    TextView tvStere2;
    @BindView(R.id.tv_stere_3)
    TextView tvStere3;
    @BindView(R.id.tv_stere_4)
    TextView tvStere4;
    @BindView(R.id.tv_stere_5)
    TextView tvStere5;
    @BindView(R.id.tv_stere_6)
    TextView tvStere6;
    @BindView(R.id.tv_stere_7)
    TextView tvStere7;
    @BindView(R.id.tv_stere_8)
    TextView tvStere8;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    /**
     * Preset amount chooser. Picking an entry writes both the money field and the tvMoney text, so
     * the two stay in step until the user types by hand.
     */
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_start_pay_money)
    TextView tvStartPayMoney;
    /**
     * Its text, not the money field, is the amount that submit validates and sends.
     */
    @BindView(R.id.tv_money)
    EditText tvMoney;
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
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    /**
     * Kept as a field so the confirm listener can dismiss the same dialog it was attached to.
     */
    CustomDialog customDialog;

    /**
     * Null until the first successful detail response. The submit branch ignores taps while it is
     * null, because the minimum amount comes from it.
     */
    private GasmeterBean data;
    /**
     * Last preset chosen, or 0 once it is unchecked. The submit branch declares a local String of
     * the same name, so this value is never sent.
     */
    private double money;
    private IWXAPI wxAPI; //微信支付

    /**
     * Empty until initData fills it from the intent. Each navigation intent and each request map
     * carries it.
     */
    private String device ="";
    /**
     * Switched only by the two pay rows. It picks the presenter call in submit and is also sent as
     * the "type" parameter.
     */
    private String payType  ="alipay";
    private Intent intent = null;//跳转意图
    /**
     * Always two decimals, e.g. 12.5 becomes "12.50". Callers pass the result through
     * MyCheck.trimZero before showing it.
     */
    private DecimalFormat df = new DecimalFormat("0.00");



    @Override
    protected UserGasmeterPayPresenter createPresenter() {
        return new UserGasmeterPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_gasmeter_pay;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);//显示返回按钮

        // Created and registered with the same app id string here, before onWechatSuccess can call
        // sendReq on it.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The mode allows only pull-from-start, so the pull-up callback below is left empty.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed at once rather than when the reply arrives.
                // initData then re-requests the details and the view updates in onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // Six preset amounts. Position 0, the 50 entry, is marked as the default choice.
        tvChoseMoney.setMoneyData(new int[]{50,100,200,300,500,1000});
        tvChoseMoney.setDefaultPositon(0);
        tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position,boolean isCheck, int price) {
                // Unchecking clears the amount to 0 rather than keeping the last price. For
                // example, checking 200 gives "200.00" from df and then trimZero; unchecking shows
                // the trimmed form of "0.00".
                if (isCheck){
                    money = price;
                }else {
                    money = 0;
                }
               tvMoney.setText(MyCheck.trimZero(df.format(money)));
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_alipay, R.id.tv_wechat, R.id.tv_button, R.id.tv_tzxx, R.id.tv_finance, R.id.tv_uselog, R.id.tv_useladder, R.id.tv_timer, R.id.tv_lylw,})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_timer://设置定时
                // The intent field is reused by every navigation case; each child screen gets the
                // current device id.
                intent = new Intent(mContext, UserGasmeterTimerList.class);
                intent.putExtra("device",device);
                startActivity(intent);
                break;
            case R.id.tv_lylw://设置连接网关
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom","gasmeter");
                intent.putExtra("member","user");
                intent.putExtra("device",device);
                startActivity(intent);
                break;
            case R.id.tv_tzxx://通知消息提示
                // Information-only dialog: the cancel button is hidden, and the single confirm
                // button just dismisses it.
                customDialog = new CustomDialog(mContext)
                        .hideCancel(true)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_finance://财务记录
                intent = new Intent(mContext, UserGasmeterFinanceList.class);
                intent.putExtra("device",device);
                startActivity(intent);
                break;
            case R.id.tv_uselog://用气记录
                intent = new Intent(mContext, UserGasmeterUselogList.class);
                intent.putExtra("device",device);
                startActivity(intent);
                break;
            case R.id.tv_useladder://阶梯记录
                intent = new Intent(mContext, UserGasmeterLadderList.class);
                intent.putExtra("device",device);
                startActivity(intent);
                break;
            case R.id.tv_alipay://支付宝支付
                // Only the choice and the two checkmarks change here; nothing is sent until the
                // submit button is pressed.
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            case R.id.tv_wechat://微信支付
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;

            case R.id.tv_button://提交支付
                // Without loaded details there is no minimum to check against, so the tap is
                // ignored with no message.
                if (data == null){
                    return;
                }
                // Read from the text box, so an amount typed by hand wins over the chooser.
                String money = tvMoney.getText().toString();
                boolean yes = true;
                String msg = "";
                // Checks run in order. Empty, non-numeric or non-positive input gets the "enter an
                // amount" message. Only a valid number is then compared with the minimum. For
                // example, with a minimum of 20, "0" fails the first test, while "10" fails the
                // second: its message has "[0]" replaced by 20 formatted through df and trimZero.
                if (MyCheck.isNull(money) || !MyCheck.isNumber(money) || Float.parseFloat(money) <= 0){
                    yes = false;
                    msg = getString(R.string.zb_qingshuruchongzhijiner);
                }else if (Float.parseFloat(money) < data.getStartPayMoney()){
                    yes = false;
                    msg = getString(R.string.zb_cibiaoshezhichongzijinerbushaoyuyuan).replace("[0]",MyCheck.trimZero(df.format(data.getStartPayMoney())));
                }
                if (!yes){
                    showToast(msg);
                }else {
                    // Disabled before the request to block a second submit. The pay callbacks
                    // turn it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                    // The amount goes to the server as the raw typed string, not reformatted by
                    // df.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "userGasmeterPay");
                    map.put("type", payType);
                    map.put("money", money);
                    map.put("device", device);
                    if ("alipay".equals(payType)) {//支付宝支付
                        mPresenter.userGasmeterAlipayPay(map);
                    } else {//微信支付
                        mPresenter.userGasmeterWechatPay(map);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The id is read again from the launching intent on every call, so pull-to-refresh and
        // onResume reload the same meter.
        device = getIntent().getStringExtra("device");
        // A missing or empty id closes the screen without sending any request.
        if (MyCheck.isNull(device)){
            finish();
        }else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("do", "userGasmeterDetail");
            map.put("device", device);
            mPresenter.userGasmeterPayDetail(map);

        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> model) {
        // Only a result of "1" replaces data and redraws the view. Any other result shows the
        // server message and keeps the previously shown details.
        if ("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else {
            showToast(model.getMsg());
        }
    }


    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> model) {
        // The button is turned back on in both branches. On success this happens before the pay
        // page opens with request code 1, so it does not wait for the payment outcome.
        if ("1".equals(model.getResult())){
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));

            intent = new Intent(mContext, AlipayActivity.class);
            intent.putExtra("url", model.getData().getUrl());
            startActivityForResult(intent, 1);
        }else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> model) {
        if ("1".equals(model.getResult())){
            // Each PayReq field is copied from the server's order response, including the
            // signature. The client adds only the fixed extData text before handing the request to
            // the WeChat API.
            PayReq request = new PayReq();
            request.appId = model.getData().getAppid();
            request.partnerId = model.getData().getPartnerid();//商户号
            request.prepayId = model.getData().getPrepayid();//预支付交易会话ID
            request.nonceStr = model.getData().getNoncestr();//随机字符串
            request.timeStamp = model.getData().getTimestamp();//时间戳
            request.packageValue = model.getData().getPackageX();
            request.sign = model.getData().getSign();
            request.extData = "app data";
            wxAPI.sendReq(request);

            // The button comes back as soon as sendReq returns, not when WeChat reports the
            // payment result.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    private void setView(GasmeterBean data){
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getGasmeterPattern(mContext,data));

        // The reading is split into eight single-character cells. For example, "00012345" fills
        // the cells with 0,0,0,1,2,3,4,5. getStere() must hold at least eight characters, or
        // substring throws.
        tvStere1.setText(data.getStere().substring(0,1));
        tvStere2.setText(data.getStere().substring(1,2));
        tvStere3.setText(data.getStere().substring(2,3));
        tvStere4.setText(data.getStere().substring(3,4));
        tvStere5.setText(data.getStere().substring(4,5));
        tvStere6.setText(data.getStere().substring(5,6));
        tvStere7.setText(data.getStere().substring(6,7));
        tvStere8.setText(data.getStere().substring(7,8));

        //异常
        if (data.getNowTime() > (data.getUpdateTime() + BaseContent.netWorkTime) || data.getAnomalyState() > 0){
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }
        //表具故障/断气
        if (data.getOnOffState() < 1){
            tvGasImg.setImageResource(R.mipmap.ic_gas_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        }else {
            tvGasImg.setImageResource(R.mipmap.ic_gas_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }
        //终端状态
        if (data.getNowTime() > (data.getUpdateTime() + BaseContent.netWorkTime)){
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            // The state label comes from a string resource, with the offline or online word
            // wrapped in a font tag. Html.fromHtml turns that into coloured text.
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1)+"<font color=\"#FF5B00\">"+getString(R.string.zb_lixian)+"</font>",Html.FROM_HTML_MODE_COMPACT));
        }else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">"+getString(R.string.zb_zaixian)+"</font>",Html.FROM_HTML_MODE_COMPACT));
        }
        //最后抄表时间
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1)+"<font color=\"#FF5B00\">"+data.getLastUpdateTime()+"</font>",Html.FROM_HTML_MODE_COMPACT));
        //过载
        if (data.getAnomalyState() > 0){
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        }else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Amounts are formatted to two decimals and trimmed before being wrapped in black value
        // and grey unit font tags.
        String useStere = MyCheck.trimZero(df.format(data.getUseStere()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1)+"<font color=\"#000000\">"+data.getIdno()+"</font>",Html.FROM_HTML_MODE_COMPACT));
        tvUseStere.setText(Html.fromHtml(getString(R.string.zb_yiyongqi_1)+"<font color=\"#000000\">"+useStere+"</font><font color=\"#646464\">"+getString(R.string.zb_unitfang)+"</font>",Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1)+"<font color=\"#000000\">"+usePrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>",Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1)+"<font color=\"#000000\">"+excessPrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>",Html.FROM_HTML_MODE_COMPACT));

        //信号强度
        if (data.getDiverse() == 2 || data.getDiverse() == 4){
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            if(data.getSignals() <= 10){
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            }else if(data.getSignals() > 10 && data.getSignals() <= 15){
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            }else if(data.getSignals() > 15 && data.getSignals() <= 20){
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            }else if(data.getSignals() > 20 && data.getSignals() <= 25){
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            }else{
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        }else{
            tvSignals.setVisibility(View.GONE);
        }

        //公共部分
        if (data.getSublevel() > 0){
            String usePooledStere = MyCheck.trimZero(df.format(data.getUsePooledStere()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledStere.setText(Html.fromHtml(getString(R.string.zb_gongyongqi_1)+"<font color=\"#000000\">"+usePooledStere+"</font><font color=\"#646464\">"+getString(R.string.zb_unitfang)+"</font>",Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1)+"<font color=\"#000000\">"+usePooledPrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>",Html.FROM_HTML_MODE_COMPACT));
        }
        //启用阶梯
        if (data.getHasLadder() > 0){
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitfang));
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitfang));
            if (Float.parseFloat(data.getUnitPrice1()) > 0){
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitfang));
            }
            if (Float.parseFloat(data.getUnitPrice2()) > 0){
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitfang));
            }
            // The markup is parsed only once, after every tier has been added, so each earlier
            // getText still returns the plain string with its tags intact.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()),Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()),Html.FROM_HTML_MODE_COMPACT));
        }else {
            // Without tiers, both the tier block and the tier-record link are hidden.
            tvStage.setVisibility(View.GONE);
            tvUseladder.setVisibility(View.GONE);
        }



        // The minimum shown here is the same getStartPayMoney value that the submit branch
        // enforces.
        tvStartPayMoney.setText(Html.fromHtml(getString(R.string.zb_qichongjiner_1)+"<font color=\"#FF5B00\">"+MyCheck.trimZero(df.format(data.getStartPayMoney()))+getString(R.string.zb_unityuan)+"</font>",Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    protected void onResume() {
        // When the cached "result" flag matches this value, it is reset before the reload, so a
        // single flag triggers only one refresh. The details are then requested again.
        if ("0x001".equals(MyCache.getParm(mContext,"result"))){
            MyCache.setParm(mContext,"result","0x000");
            initData();
        }
        super.onResume();
    }
}
