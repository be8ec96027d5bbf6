/*
 * Shows one house's unified payment screen and places top-up orders for it. initData reads the
 * houseId extra and asks UserUnifyPayPresenter for the detail. onSuccess stores the returned
 * UnifyBean in data, and setView fills the room label, up to four meter panels, the fee totals and
 * the relet bar from it. The pay button checks the typed amount against data's minimum, then sends
 * an order for the chosen payType: onAlipaySuccess opens AlipayActivity with the returned url, and
 * onWechatSuccess hands a PayReq to the WeChat SDK. Pull-down refresh and a cached "result" flag
 * checked in onResume both rerun initData, and each reload replaces data.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.belronor.ui.bean.UnifyBean;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.mvp.UserUnifyPayPresenter;
import com.belronor.ui.mvp.UserUnifyPayView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class UserUnifyPay extends BaseActivity<UserUnifyPayPresenter> implements UserUnifyPayView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_go_relet)
    TextView tvGoRelet;
    @BindView(R.id.tv_relet)
    LinearLayout tvRelet;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_finance)
    TextView tvFinance;
    @BindView(R.id.tv_use_unify_price)
    TextView tvUseUnifyPrice;
    @BindView(R.id.tv_sum_excess_price)
    TextView tvSumExcessPrice;
    @BindView(R.id.tv_start_pay_money)
    TextView tvStartPayMoney;
    @BindView(R.id.tv_ammeter_battery_1)
    TextView tvAmmeterBattery1;
    @BindView(R.id.tv_ammeter_battery_2)
    TextView tvAmmeterBattery2;
    @BindView(R.id.tv_ammeter_battery_3)
    TextView tvAmmeterBattery3;
    @BindView(R.id.tv_ammeter_battery_4)
    TextView tvAmmeterBattery4;
    @BindView(R.id.tv_ammeter_battery_5)
    TextView tvAmmeterBattery5;
    @BindView(R.id.tv_ammeter_battery_6)
    TextView tvAmmeterBattery6;
    @BindView(R.id.tv_ammeter_battery_7)
    TextView tvAmmeterBattery7;
    @BindView(R.id.tv_ammeter_battery_8)
    TextView tvAmmeterBattery8;
    @BindView(R.id.tv_ammeter_currents_img)
    ImageView tvAmmeterCurrentsImg;
    @BindView(R.id.tv_ammeter_network_img)
    ImageView tvAmmeterNetworkImg;
    @BindView(R.id.tv_ammeter_idno)
    TextView tvAmmeterIdno;
    @BindView(R.id.tv_ammeter_use_battery)
    TextView tvAmmeterUseBattery;
    @BindView(R.id.tv_ammeter_use_price)
    TextView tvAmmeterUsePrice;
    @BindView(R.id.tv_ammeter_uselog)
    TextView tvAmmeterUselog;
    @BindView(R.id.tv_ammeter)
    LinearLayout tvAmmeter;
    @BindView(R.id.tv_ammeter_signals)
    LinearLayout tvAmmeterSignals;
    @BindView(R.id.tv_ammeter_signals_img)
    ImageView tvAmmeterSignalsImg;
    @BindView(R.id.tv_ammeter_signals_txt)
    TextView tvAmmeterSignalsTxt;
    @BindView(R.id.tv_watermeter_tonnage_1)
    TextView tvWatermeterTonnage1;
    @BindView(R.id.tv_watermeter_tonnage_2)
    TextView tvWatermeterTonnage2;
    @BindView(R.id.tv_watermeter_tonnage_3)
    TextView tvWatermeterTonnage3;
    @BindView(R.id.tv_watermeter_tonnage_4)
    TextView tvWatermeterTonnage4;
    @BindView(R.id.tv_watermeter_tonnage_5)
    TextView tvWatermeterTonnage5;
    @BindView(R.id.tv_watermeter_tonnage_6)
    TextView tvWatermeterTonnage6;
    @BindView(R.id.tv_watermeter_tonnage_7)
    TextView tvWatermeterTonnage7;
    @BindView(R.id.tv_watermeter_tonnage_8)
    TextView tvWatermeterTonnage8;
    @BindView(R.id.tv_watermeter_water_img)
    ImageView tvWatermeterWaterImg;
    @BindView(R.id.tv_watermeter_network_img)
    ImageView tvWatermeterNetworkImg;
    @BindView(R.id.tv_watermeter_idno)
    TextView tvWatermeterIdno;
    @BindView(R.id.tv_watermeter_use_tonnage)
    TextView tvWatermeterUseTonnage;
    @BindView(R.id.tv_watermeter_use_price)
    TextView tvWatermeterUsePrice;
    @BindView(R.id.tv_watermeter_uselog)
    TextView tvWatermeterUselog;
    @BindView(R.id.tv_watermeter)
    LinearLayout tvWatermeter;
    @BindView(R.id.tv_watermeter_signals)
    LinearLayout tvWatermeterSignals;
    @BindView(R.id.tv_watermeter_signals_img)
    ImageView tvWatermeterSignalsImg;
    @BindView(R.id.tv_watermeter_signals_txt)
    TextView tvWatermeterSignalsTxt;
    @BindView(R.id.tv_gasmeter_stere_1)
    TextView tvGasmeterStere1;
    @BindView(R.id.tv_gasmeter_stere_2)
    TextView tvGasmeterStere2;
    @BindView(R.id.tv_gasmeter_stere_3)
    TextView tvGasmeterStere3;
    @BindView(R.id.tv_gasmeter_stere_4)
    TextView tvGasmeterStere4;
    @BindView(R.id.tv_gasmeter_stere_5)
    TextView tvGasmeterStere5;
    @BindView(R.id.tv_gasmeter_stere_6)
    TextView tvGasmeterStere6;
    @BindView(R.id.tv_gasmeter_stere_7)
    TextView tvGasmeterStere7;
    @BindView(R.id.tv_gasmeter_stere_8)
    TextView tvGasmeterStere8;
    @BindView(R.id.tv_gasmeter_gas_img)
    ImageView tvGasmeterGasImg;
    @BindView(R.id.tv_gasmeter_network_img)
    ImageView tvGasmeterNetworkImg;
    @BindView(R.id.tv_gasmeter_idno)
    TextView tvGasmeterIdno;
    @BindView(R.id.tv_gasmeter_use_stere)
    TextView tvGasmeterUseStere;
    @BindView(R.id.tv_gasmeter_use_price)
    TextView tvGasmeterUsePrice;
    @BindView(R.id.tv_gasmeter_uselog)
    TextView tvGasmeterUselog;
    @BindView(R.id.tv_gasmeter)
    LinearLayout tvGasmeter;
    @BindView(R.id.tv_gasmeter_signals)
    LinearLayout tvGasmeterSignals;
    @BindView(R.id.tv_gasmeter_signals_img)
    ImageView tvGasmeterSignalsImg;
    @BindView(R.id.tv_gasmeter_signals_txt)
    TextView tvGasmeterSignalsTxt;
    @BindView(R.id.tv_watermeter1_tonnage_1)
    TextView tvWatermeter1Tonnage1;
    @BindView(R.id.tv_watermeter1_tonnage_2)
    TextView tvWatermeter1Tonnage2;
    @BindView(R.id.tv_watermeter1_tonnage_3)
    TextView tvWatermeter1Tonnage3;
    @BindView(R.id.tv_watermeter1_tonnage_4)
    TextView tvWatermeter1Tonnage4;
    @BindView(R.id.tv_watermeter1_tonnage_5)
    TextView tvWatermeter1Tonnage5;
    @BindView(R.id.tv_watermeter1_tonnage_6)
    TextView tvWatermeter1Tonnage6;
    @BindView(R.id.tv_watermeter1_tonnage_7)
    TextView tvWatermeter1Tonnage7;
    @BindView(R.id.tv_watermeter1_tonnage_8)
    TextView tvWatermeter1Tonnage8;
    @BindView(R.id.tv_watermeter1_water_img)
    ImageView tvWatermeter1WaterImg;
    @BindView(R.id.tv_watermeter1_network_img)
    ImageView tvWatermeter1NetworkImg;
    @BindView(R.id.tv_watermeter1_idno)
    TextView tvWatermeter1Idno;
    @BindView(R.id.tv_watermeter1_use_tonnage)
    TextView tvWatermeter1UseTonnage;
    @BindView(R.id.tv_watermeter1_use_price)
    TextView tvWatermeter1UsePrice;
    @BindView(R.id.tv_watermeter1_uselog)
    TextView tvWatermeter1Uselog;
    @BindView(R.id.tv_watermeter1)
    LinearLayout tvWatermeter1;
    @BindView(R.id.tv_watermeter1_signals)
    LinearLayout tvWatermeter1Signals;
    @BindView(R.id.tv_watermeter1_signals_img)
    ImageView tvWatermeter1SignalsImg;
    @BindView(R.id.tv_watermeter1_signals_txt)
    TextView tvWatermeter1SignalsTxt;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_wechat_img)
    ImageView tvWechatImg;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;
    @BindView(R.id.tv_alipay_img)
    ImageView tvAlipayImg;
    @BindView(R.id.tv_alipay)
    LinearLayout tvAlipay;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_tzxx)
    TextView tvTzxx;
    /**
     * Kept in a field so the confirm listener created in onClick can dismiss the same dialog it
     * was attached to.
     */
    CustomDialog customDialog;

    /**
     * Holds the last detail the server accepted. It is null until the first successful onSuccess,
     * and the pay branch of onClick returns early while it is null.
     */
    private UnifyBean data;
    /**
     * Created and registered in initView. onWechatSuccess sends its payment requests through it.
     */
    private IWXAPI wxAPI;
    /**
     * Filled from the launching intent in initData and sent as houseId in both the detail request
     * and the pay request.
     */
    private String houseId = "";
    /**
     * Set only by the preset amount chooser. The pay request reads the amount from tvMoney, so
     * whatever the field holds when the button is tapped, typed or preset, is what gets sent.
     */
    private double money;
    /**
     * Picks which presenter method the pay button calls. Only the exact string "alipay" selects
     * the Alipay route; any other value takes the WeChat route.
     */
    private String payType = "alipay";
    /**
     * Shared by every navigation branch, and each branch overwrites it before starting its
     * activity.
     */
    private Intent intent = null;
    /**
     * Always gives two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00"; every displayed
     * amount then passes through MyCheck.trimZero.
     */
    private DecimalFormat df = new DecimalFormat("0.00");// 格式化小数

    @Override
    protected UserUnifyPayPresenter createPresenter() {
        // The activity passes itself to the presenter, whose replies come back through onSuccess,
        // onAlipaySuccess and onWechatSuccess.
        return new UserUnifyPayPresenter(this);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // The back arrow is made visible here, and tapping it finishes the activity through
        // onClick.
        rltBack.setVisibility(View.VISIBLE);
        // ORing in UNDERLINE_TEXT_FLAG underlines the four use-log links and keeps the paint flags
        // each view already has.
        tvAmmeterUselog.setPaintFlags(tvAmmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeterUselog.setPaintFlags(tvWatermeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvWatermeter1Uselog.setPaintFlags(tvWatermeter1Uselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvGasmeterUselog.setPaintFlags(tvGasmeterUselog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The same app id string is used both to create the API and to register the app, and this
        // happens once before any order can reach onWechatSuccess.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        //初始化下拉刷新控件
        MyPullToRefresh.init(pullone);
        //设置下拉刷新控件刷新模式
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置下拉刷新控件监听事件
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is stopped at once instead of when the reply arrives. initData then
                // re-reads houseId and requests the detail again.
                pullone.onRefreshComplete();//停止刷新
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });

        // The preset amounts are passed in this order, and position 0 is set as the default
        // choice.
        tvChoseMoney.setMoneyData(new int[]{50, 100, 200, 300, 500, 1000});
        tvChoseMoney.setDefaultPositon(0);
        tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isChecked, int money) {
                // Checking a preset copies its amount into money and the field; for example, 200
                // is written as trimZero("200.00"). Unchecking resets money to 0, so the field
                // then shows the trimmed form of "0.00".
                if (isChecked) {
                    UserUnifyPay.this.money = money;
                } else {
                    UserUnifyPay.this.money = 0;
                }
                tvMoney.setText(MyCheck.trimZero(df.format(UserUnifyPay.this.money)));
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_ammeter_uselog, R.id.tv_watermeter_uselog, R.id.tv_gasmeter_uselog, R.id.tv_watermeter1_uselog, R.id.tv_wechat, R.id.tv_alipay, R.id.tv_go_relet, R.id.tv_finance, R.id.tv_button, R.id.tv_tzxx})
    @Override
    public void onClick(View view) {
        // ButterKnife routes taps on the ids listed in the annotation above to this switch. Every
        // branch except the pay button reads data or the views directly.
        switch (view.getId()) {
            //返回
            case R.id.rlt_back:
                finish();
                break;
            //跳转至续租页面
            case R.id.tv_go_relet:
                // Sends renterId as a string and starts the page for a result with request code 1,
                // the same code used when the Alipay page is started.
                intent = new Intent(mContext, UserLockPay.class);
                intent.putExtra("renterId", String.valueOf(data.getRenterId()));
                startActivityForResult(intent, 1);
                break;
            //选择微信支付
            case R.id.tv_wechat:
                // Only payType decides the order route. Each of the two taps shows its own check
                // image and hides the other, so after either tap exactly one is visible.
                payType = "wechat";
                tvWechatImg.setVisibility(View.VISIBLE);
                tvAlipayImg.setVisibility(View.GONE);
                break;
            //选择支付宝支付
            case R.id.tv_alipay:
                payType = "alipay";
                tvAlipayImg.setVisibility(View.VISIBLE);
                tvWechatImg.setVisibility(View.GONE);
                break;
            //跳转至房间流水页面
            case R.id.tv_finance:
                intent = new Intent(mContext, UserUnifyFinanceList.class);
                // The houseId here comes from the loaded data and is converted to a string, not
                // taken from the houseId field.
                intent.putExtra("houseId", String.valueOf(data.getHouseId()));
                startActivity(intent);
                break;
            //跳转到电表使用记录页面
            case R.id.tv_ammeter_uselog:
                intent = new Intent(mContext, UserAmmeterUselogList.class);
                // Each use-log page gets the device of its own entry: the ammeter log uses
                // getArr1, the two watermeter logs use getArr2 and getArr3, and the gasmeter log
                // uses getArr4.
                intent.putExtra("device", data.getArr1().getDevice());
                startActivity(intent);
                break;
            //跳转到水表使用记录页面
            case R.id.tv_watermeter_uselog:
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr2().getDevice());
                startActivity(intent);
                break;
            //跳转到水表使用记录页面
            case R.id.tv_watermeter1_uselog:
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", data.getArr3().getDevice());
                startActivity(intent);
                break;
            //跳转到燃气表使用记录页面
            case R.id.tv_gasmeter_uselog:
                intent = new Intent(mContext, UserGasmeterUselogList.class);
                intent.putExtra("device", data.getArr4().getDevice());
                startActivity(intent);
                break;
            //充值
            case R.id.tv_button:
                // No order can be placed before the detail has loaded, because the minimum amount
                // comes from data.
                if (data == null) {
                    return;
                }
                // The raw text is both validated and sent unchanged as the money parameter, so
                // "50.5" is posted exactly as typed, not reformatted.
                String money = tvMoney.getText().toString();
                String msg = "";
                boolean flag = true;
                // Checks stop at the first failure, and short-circuiting means parseFloat runs
                // only after isNumber passes. With startPayMoney 20: "0" gets the enter-amount
                // prompt, "15" gets the minimum message with "[0]" replaced by trimZero("20.00"),
                // and "20" passes.
                if (MyCheck.isNull(money) || !MyCheck.isNumber(money) || Float.parseFloat(money) <= 0) {
                    msg = getString(R.string.zb_qingshuruchongzhijiner);
                    flag = false;
                } else if (Float.parseFloat(money) < data.getStartPayMoney()) {
                    msg = getString(R.string.zb_cifangjianshebeichongzhijinerbushaoyuyuan).replace("[0]", MyCheck.trimZero(df.format(data.getStartPayMoney())));
                    flag = false;
                }
                // On failure only a toast is shown, and the button stays enabled because no
                // request was sent.
                if (!flag) {
                    showToast(msg);
                    return;
                }
                // The button is disabled and greyed while the order request is out, so a second
                // tap cannot place another order. The success callbacks turn it back on when
                // the server answers.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                // The order request carries four parameters: the do action, the payType, the
                // amount text as typed, and the houseId from the intent.
                HashMap<String, String> payMap = new HashMap<>();
                payMap.put("do", "userUnifyPay");
                payMap.put("type", payType);
                payMap.put("money", money);
                payMap.put("houseId", houseId);
                // The response arrives in onAlipaySuccess or onWechatSuccess, depending on which
                // presenter method is called here.
                if ("alipay".equals(payType)) {
                    mPresenter.userUnifyAlipayPay(payMap);
                } else {
                    mPresenter.userUnifyWechatPay(payMap);
                }
                break;

            case R.id.tv_tzxx:
                // Hiding the cancel button leaves a single confirm button, and its listener only
                // dismisses the dialog.
                customDialog = new CustomDialog(mContext)
                        .hideCancel(true)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The extra is read on every call, including pull-down refreshes and onResume reloads. If
        // MyCheck.isNull judges it empty or missing, the screen closes instead of sending a
        // request.
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userUnifyDetail");
            map.put("houseId", houseId);
            mPresenter.userUnifyPayDetail(map);
        }
    }

    /**
     * 获取房间统一缴费页面数据成功
     *
     * @param model
     */
    @Override
    public void onSuccess(BaseModel<UnifyBean> model) {
        // A result of "1" replaces data and redraws the page. Any other result only shows the
        // server's msg, so the previous data and views stay as they were.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * 支付宝统一缴费下单
     *
     * @param model
     */
    @Override
    public void onAlipaySuccess(BaseModel<AlipayPay> model) {
        // Both branches re-enable the button and restore the orange color, undoing the grey set in
        // onClick. Only on "1" is the returned url opened in AlipayActivity, started with request
        // code 1.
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

    /**
     * 微信统一缴费下单
     *
     * @param model
     */
    @Override
    public void onWechatSuccess(BaseModel<WeiXinPay> model) {
        if ("1".equals(model.getResult())) {
            // Each PayReq field is copied from the returned WeiXinPay; packageValue comes from
            // getPackageX, and extData is fixed text.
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
            // The button is re-enabled as soon as the request is handed to the SDK, so it does not
            // wait for the payment outcome.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        } else {
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            showToast(model.getMsg());
        }
    }

    /**
     * 设置页面控件数据
     *
     * @param data
     */
    private void setView(UnifyBean data) {
        // Called only from onSuccess with a non-null result. Every view it touches is set again on
        // each call, so a reload fully overwrites the previous state.
        tvRoom.setText(data.getRoom());

        // "GX" wins regardless of pattern. For other types, pattern > 0 adds the keyong suffix and
        // 0 or less adds the ziyong suffix, combined with the tongfu prefix for "TF" or the putong
        // prefix for any other type. Each label is wrapped in 【】.
        if ("GX".equals(data.getType())) {
            tvPattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
        } else {
            if (data.getPattern() > 0) {
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
                }
            } else {
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                }
            }
        }

        //判断电表是否绑定
        if (data.getArr1().isHasBind()) {
            // A bound panel needs a reading string of at least eight characters, and its first
            // eight characters go one per box. For example, "00123456" fills the boxes
            // 0,0,1,2,3,4,5,6. A shorter string makes substring throw
            // StringIndexOutOfBoundsException, and characters after the eighth are not shown.
            tvAmmeter.setVisibility(View.VISIBLE);
            tvAmmeterBattery1.setText(data.getArr1().getBattery().substring(0, 1));
            tvAmmeterBattery2.setText(data.getArr1().getBattery().substring(1, 2));
            tvAmmeterBattery3.setText(data.getArr1().getBattery().substring(2, 3));
            tvAmmeterBattery4.setText(data.getArr1().getBattery().substring(3, 4));
            tvAmmeterBattery5.setText(data.getArr1().getBattery().substring(4, 5));
            tvAmmeterBattery6.setText(data.getArr1().getBattery().substring(5, 6));
            tvAmmeterBattery7.setText(data.getArr1().getBattery().substring(6, 7));
            tvAmmeterBattery8.setText(data.getArr1().getBattery().substring(7, 8));
            tvAmmeterIdno.setText(data.getArr1().getIdno());
            tvAmmeterUseBattery.setText(MyCheck.trimZero(df.format(data.getArr1().getUseBattery())));
            tvAmmeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr1().getUsePrice())));
            // An onOffState of 0 or below shows the error icon; 1 or more shows the ok icon.
            if (data.getArr1().getOnOffState() < 1) {
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            } else {
                tvAmmeterCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            }
            // The network icon turns to error only when nowTime is strictly greater than
            // updateTime plus BaseContent.netWorkTime. With updateTime 1000 and a window of 300, a
            // nowTime of 1300 still shows ok and 1301 shows error.
            if (data.getNowTime() > data.getArr1().getUpdateTime() + BaseContent.netWorkTime) {
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvAmmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvAmmeter.setVisibility(View.GONE);
        }
        //判断水表是否绑定
        if (data.getArr2().isHasBind()) {
            // Same digit split, eight-character precondition and icon rules as the ammeter panel,
            // applied to the getTonnage reading of getArr2.
            tvWatermeter.setVisibility(View.VISIBLE);
            tvWatermeterTonnage1.setText(data.getArr2().getTonnage().substring(0, 1));
            tvWatermeterTonnage2.setText(data.getArr2().getTonnage().substring(1, 2));
            tvWatermeterTonnage3.setText(data.getArr2().getTonnage().substring(2, 3));
            tvWatermeterTonnage4.setText(data.getArr2().getTonnage().substring(3, 4));
            tvWatermeterTonnage5.setText(data.getArr2().getTonnage().substring(4, 5));
            tvWatermeterTonnage6.setText(data.getArr2().getTonnage().substring(5, 6));
            tvWatermeterTonnage7.setText(data.getArr2().getTonnage().substring(6, 7));
            tvWatermeterTonnage8.setText(data.getArr2().getTonnage().substring(7, 8));
            tvWatermeterIdno.setText(data.getArr2().getIdno());
            tvWatermeterUseTonnage.setText(MyCheck.trimZero(df.format(data.getArr2().getUseTonnage())));
            tvWatermeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr2().getUsePrice())));
            if (data.getArr2().getOnOffState() < 1) {
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_err);
            } else {
                tvWatermeterWaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if (data.getNowTime() > data.getArr2().getUpdateTime() + BaseContent.netWorkTime) {
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvWatermeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvWatermeter.setVisibility(View.GONE);
        }
        //判断水表是否绑定
        if (data.getArr3().isHasBind()) {
            // Same rules again for the second water panel, driven by getArr3 and its own set of
            // views.
            tvWatermeter1.setVisibility(View.VISIBLE);
            tvWatermeter1Tonnage1.setText(data.getArr3().getTonnage().substring(0, 1));
            tvWatermeter1Tonnage2.setText(data.getArr3().getTonnage().substring(1, 2));
            tvWatermeter1Tonnage3.setText(data.getArr3().getTonnage().substring(2, 3));
            tvWatermeter1Tonnage4.setText(data.getArr3().getTonnage().substring(3, 4));
            tvWatermeter1Tonnage5.setText(data.getArr3().getTonnage().substring(4, 5));
            tvWatermeter1Tonnage6.setText(data.getArr3().getTonnage().substring(5, 6));
            tvWatermeter1Tonnage7.setText(data.getArr3().getTonnage().substring(6, 7));
            tvWatermeter1Tonnage8.setText(data.getArr3().getTonnage().substring(7, 8));
            tvWatermeter1Idno.setText(data.getArr3().getIdno());
            tvWatermeter1UseTonnage.setText(MyCheck.trimZero(df.format(data.getArr3().getUseTonnage())));
            tvWatermeter1UsePrice.setText(MyCheck.trimZero(df.format(data.getArr3().getUsePrice())));
            if (data.getArr3().getOnOffState() < 1) {
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_err);
            } else {
                tvWatermeter1WaterImg.setImageResource(R.mipmap.ic_water_ok);
            }
            if (data.getNowTime() > data.getArr3().getUpdateTime() + BaseContent.netWorkTime) {
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvWatermeter1NetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvWatermeter1.setVisibility(View.GONE);
        }
        //判断燃气表是否绑定
        if (data.getArr4().isHasBind()) {
            // Same rules for the gas panel, reading getStere of getArr4 and using the gas icons
            // for the on-off state.
            tvGasmeter.setVisibility(View.VISIBLE);
            tvGasmeterStere1.setText(data.getArr4().getStere().substring(0, 1));
            tvGasmeterStere2.setText(data.getArr4().getStere().substring(1, 2));
            tvGasmeterStere3.setText(data.getArr4().getStere().substring(2, 3));
            tvGasmeterStere4.setText(data.getArr4().getStere().substring(3, 4));
            tvGasmeterStere5.setText(data.getArr4().getStere().substring(4, 5));
            tvGasmeterStere6.setText(data.getArr4().getStere().substring(5, 6));
            tvGasmeterStere7.setText(data.getArr4().getStere().substring(6, 7));
            tvGasmeterStere8.setText(data.getArr4().getStere().substring(7, 8));
            tvGasmeterIdno.setText(data.getArr4().getIdno());
            tvGasmeterUseStere.setText(MyCheck.trimZero(df.format(data.getArr4().getUseStere())));
            tvGasmeterUsePrice.setText(MyCheck.trimZero(df.format(data.getArr4().getUsePrice())));
            if (data.getArr4().getOnOffState() < 1) {
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_err);
            } else {
                tvGasmeterGasImg.setImageResource(R.mipmap.ic_gas_ok);
            }
            if (data.getNowTime() > data.getArr4().getUpdateTime() + BaseContent.netWorkTime) {
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_err);
            } else {
                tvGasmeterNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            }
        } else {
            tvGasmeter.setVisibility(View.GONE);
        }

        // Both totals use the same two-decimal format and trimming as the meter amounts.
        tvUseUnifyPrice.setText(MyCheck.trimZero(df.format(data.getUseUnifyPrice())));
        tvSumExcessPrice.setText(MyCheck.trimZero(df.format(data.getSumExcessPrice())));
        // The minimum amount and its unit are wrapped in a font tag colored #FF5B00, with the
        // plain label in front. The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT needs
        // API level 24 or above.
        tvStartPayMoney.setText(Html.fromHtml(getString(R.string.zb_qichongjiner_1) + "<font color=\"#FF5B00\">" + MyCheck.trimZero(df.format(data.getStartPayMoney())) + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // The relet bar appears only when lockExpire is above 0, and its go-relet link also needs
        // reType above 0. When lockExpire is 0 or less, the whole bar is hidden whatever reType
        // holds.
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
        // The cached "result" value is checked on every resume. When it equals "0x001", it is set
        // back to "0x000" before initData runs, so each time the flag is set it causes only one
        // reload.
        String result = MyCache.getParm(mContext, "result");
        if ("0x001".equals(result)) {
            MyCache.setParm(mContext, "result", "0x000");
            initData();
        }
        super.onResume();
    }

    /**
     * 返回布局配置
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout, and the views bound above must exist in it.
        return R.layout.user_unify_pay;
    }
}
