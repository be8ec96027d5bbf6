/*
 * Shows the live state of one gas meter and lets staff submit a money amount for it. initData
 * reads the device extra and asks the presenter for its detail. onSuccess stores the returned
 * bean, paints it through setView, and only then wires the amount chooser, whose listener reads
 * that stored bean. A tap on the submit button checks the typed amount, disables the button and
 * sends the setting request. onControlSuccess then either closes the screen with result code 1 or
 * re-enables the button; the presenter reaches this class through the StaffGasmeterControlView
 * callbacks.
 */
package com.belronor.ui.activity;

import android.content.Intent;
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.mvp.StaffGasmeterControlPresenter;
import com.belronor.ui.mvp.StaffGasmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

public class StaffGasmeterControlSgsk extends BaseActivity<StaffGasmeterControlPresenter> implements StaffGasmeterControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_gas_img)
    ImageView tvGasImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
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
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_use_stere)
    TextView tvUseStere;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_use_pooled_stere)
    TextView tvUsePooledStere;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Bean from the last successful detail reply, null until onSuccess runs. The chooser listener
     * reads it, which is why that listener is attached only after this field is set.
     */
    private GasmeterControlBean data;
    /**
     * Passed to setResult on success; nothing in this class assigns it.
     */
    private Intent intent = null;
    /**
     * Device id from the launching intent, sent with both the detail request and the setting
     * request.
     */
    private String device = "";
    private int moneyIndex;
    /**
     * Amount last picked in the chooser; it only feeds the text in tvMoney, and the submit path
     * reads that text instead.
     */
    private double money = 0;

    DecimalFormat df = new DecimalFormat("0.00"); // 保留两位小数

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_control_sgsk;
    }

    @Override
    protected StaffGasmeterControlPresenter createPresenter() {
        return new StaffGasmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // This local string shadows the field money, so the request carries the field's
                // text rather than the chooser's double.
                String money = tvMoney.getText().toString();
                String resultMsg = "";
                int result = 1;
                if (MyCheck.isNull(money) || !MyCheck.isNumber(money) || Float.parseFloat(money) <= 0) {
                    result = 0;
                    resultMsg = getString(R.string.zb_qingtianxieshoukuanjiner);
                }
                if (result == 0) {
                    showToast(resultMsg);
                } else {
                    // The button stays disabled and grey until onControlSuccess reports a failure,
                    // which blocks a second submit while the request is pending.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> maps = new HashMap<>();
                    // currTab is "6" here and in the detail request in initData.
                    maps.put("do", "staffGasmeterControl");
                    maps.put("currTab", "6");
                    maps.put("device", device);
                    maps.put("money", money);
                    mPresenter.staffGasmeterControlSetting(maps);
                }
                break;
        }

    }

    @Override
    protected void initData() {
        // Without a device id there is nothing to load, so the screen closes at once instead of
        // calling the presenter.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> maps = new HashMap<>();
            maps.put("do", "staffGasmeterControlDetail");
            maps.put("device", device);
            maps.put("currTab", "6");
            mPresenter.staffGasmeterControlDetail(maps);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
            // The chooser offers 0, 50, 100, 200, 300 and 500, with slot 0 preselected; it is set
            // up again on every successful reply.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int positon, boolean isChecked, int value) {
                    if(isChecked){
                        if(positon == 0){
                            if(data.getExcessPrice() < 0){
                                money = Math.abs(data.getExcessPrice());
                            }else{
                                money = 0;
                            }
                        }else{
                            money = value;
                        }
                    }else{
                        money = 0;
                    }
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Fills every view from the bean; it runs once for each successful detail reply.
     */
    private void setView(GasmeterControlBean data) {
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getGasmeterControlPattern(mContext, data));

        // The reading is split one character per box. getStere() must therefore have at least
        // eight characters or substring throws StringIndexOutOfBoundsException, and any characters
        // past the eighth are not shown.
        tvStere1.setText(data.getStere().substring(0, 1));
        tvStere2.setText(data.getStere().substring(1, 2));
        tvStere3.setText(data.getStere().substring(2, 3));
        tvStere4.setText(data.getStere().substring(3, 4));
        tvStere5.setText(data.getStere().substring(4, 5));
        tvStere6.setText(data.getStere().substring(5, 6));
        tvStere7.setText(data.getStere().substring(6, 7));
        tvStere8.setText(data.getStere().substring(7, 8));

        // The meter counts as online while nowTime is no later than updateTime plus
        // BaseContent.netWorkTime. The anomaly icon shows OK only when the meter is online and
        // anomalyState is zero or below.
        if (data.getNowTime() <= data.getUpdateTime() + BaseContent.netWorkTime && data.getAnomalyState() <= 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }
        // An onOffState below 1 puts both the gas icon and the outage icon in their error state.
        if (data.getOnOffState() < 1) {
            tvGasImg.setImageResource(R.mipmap.ic_gas_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvGasImg.setImageResource(R.mipmap.ic_gas_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }
        // This is the same online test as above, inverted. The state label appends the offline or
        // the online string in orange.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Amounts are formatted to two decimals before MyCheck.trimZero, so 12.5 becomes 12.50
        // first.
        String useStere = MyCheck.trimZero(df.format(data.getUseStere()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseStere.setText(Html.fromHtml(getString(R.string.zb_yiyongqi_1) + "<font color=\"#000000\">" + useStere + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // The signal row is shown only when diverse is 2 or 4; any other value hides it.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            // Bars step every five units: up to 10 gives one bar, above 10 up to 15 two, up to 20
            // three, up to 25 four, and anything higher five. A signal of 18, for example, picks
            // ic_signals_3.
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
        // The pooled block is shown only when sublevel is positive. Otherwise its visibility is
        // left as the layout sets it and its texts stay unset.
        if (data.getSublevel() > 0) {
            String usePooledStere = MyCheck.trimZero(df.format(data.getUsePooledStere()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledStere.setText(Html.fromHtml(getString(R.string.zb_gongyongqi_1) + "<font color=\"#000000\">" + usePooledStere + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
    }

}
