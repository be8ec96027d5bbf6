/*
 * Shows one gas meter's state to a landlord and sends a top-up amount for it. initData reads the
 * "device" extra and asks the presenter for details. onSuccess keeps the returned bean, draws it
 * through setView and sets up the amount chooser. The top-up button checks the typed amount,
 * disables itself and sends it. onControlSuccess then closes the screen on success or re-enables
 * the button on failure. Both requests carry the same device id and "currTab" of "6".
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
import com.belronor.ui.mvp.LandlordGasmeterControlPresenter;
import com.belronor.ui.mvp.LandlordGasmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * The base class calls createPresenter, getLayoutId, initView and initData. The presenter reports
 * back through onSuccess and onControlSuccess.
 */
public class LandlordGasmeterControlSgsk extends BaseActivity<LandlordGasmeterControlPresenter> implements LandlordGasmeterControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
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
    @BindView(R.id.tv_gas_img)
    ImageView tvGasImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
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

    private Intent intent = null;
    /**
     * Empty until initData reads the intent extra. The same value is sent with the detail request
     * and with every top-up request.
     */
    private String device = ""; // 设备
    /**
     * Holds the last successful detail result so the amount chooser listener can read its excess
     * price long after onSuccess returns.
     */
    private GasmeterControlBean data;
    private int moneyIndex; // 充值金额下标
    /**
     * Last amount picked in the chooser. The listener writes it into tvMoney, and the top-up sends
     * that text, not this field.
     */
    private double money; // 充值金额
    /**
     * Two fixed decimals before MyCheck.trimZero is applied, so 3.5 first becomes "3.50" and -12
     * becomes "-12.00".
     */
    DecimalFormat df = new DecimalFormat("0.00"); // 数字格式化

    /**
     * The base class stores this as mPresenter, which both network calls below go through.
     */
    @Override
    protected LandlordGasmeterControlPresenter createPresenter() {
        return new LandlordGasmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    /**
     * Bound by ButterKnife to the back image and the top-up button. Any other view id falls
     * through the switch and does nothing.
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back: // 返回
                finish();
                break;
            case R.id.tv_button: // 充值
                // The raw text, not the parsed float, is what ends up in the request map.
                String tvMoneyTxt = tvMoney.getText().toString();
                boolean verify = true;
                String verifyMsg = "";
                float amount;
                // Text that is not a number, such as "abc", throws and is treated as 0 so it fails
                // the check below like an empty field.
                try {
                    amount = Float.parseFloat(tvMoneyTxt);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // Rejects empty text and any amount of zero or less. For example "-5" parses to
                // -5.0 and is refused, while "0.01" passes.
                if (MyCheck.isNull(tvMoneyTxt) || amount <= 0) {
                    verify = false;
                    verifyMsg = getString(R.string.zb_qingtianxieshoukuanjiner);
                }
                if (!verify) {
                    showToast(verifyMsg);
                } else {
                    // Greyed out and disabled so a second tap cannot send a duplicate top-up while
                    // the request is pending. Only onControlSuccess turns it back on after a
                    // failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordGasmeterControl");
                    map.put("currTab", "6");
                    map.put("device", device);
                    map.put("money", tvMoneyTxt);
                    // The answer arrives in onControlSuccess.
                    mPresenter.landlordGasmeterControlSetting(map);
                }
                break;
        }

    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");
        // Without a device id there is nothing to load, so the screen closes before any request is
        // made.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordGasmeterControlDetail");
            map.put("device", device);
            map.put("currTab", "6");
            mPresenter.landlordGasmeterControlDetail(map);
        }
    }

    /**
     * A result of "1" counts as success; any other value only shows the server message and leaves
     * the views as the layout drew them.
     */
    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);

            // The first slot's own value (0) is not used; the listener below replaces it with the
            // amount owed.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int index, boolean chose, int value) {
                    if (chose) {
                        // Index 0 fills in the debt. An excess price of -12.5 gives money 12.5 and
                        // the field shows the trimmed "12.50". A balance of zero or above gives 0.
                        if (index == 0) {
                            // 首项：补足欠费金额
                            if (data.getExcessPrice() < 0) {
                                money = Math.abs(data.getExcessPrice());
                            } else {
                                money = 0;
                            }
                        } else {
                            money = value;
                        }
                    } else {
                        // Deselecting any option resets the amount to zero rather than keeping the
                        // last pick.
                        money = 0;
                    }
                    // Overwrites whatever the user typed, so picking a chip discards manual input.
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * Runs after the top-up request. On success it returns result code 1 to the caller before
     * finishing.
     */
    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            // Restores the button that onClick disabled, with the orange background, so the user
            // can retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /**
     * Fills every status view from one bean. The same expression nowTime > updateTime +
     * BaseContent.netWorkTime decides the offline state in both the fault icon and the network
     * row.
     */
    private void setView(GasmeterControlBean bean) {
        tvTitle.setText(bean.getVillageTitle() + bean.getTitle());
        tvPattern.setText(MyMeter.getGasmeterControlPattern(mContext, bean));

        // 气表数显，8位数
        tvStere1.setText(bean.getStere().substring(0, 1));
        // getStere must hold at least 8 characters. Each view shows one character, and a shorter
        // string makes substring throw.
        tvStere2.setText(bean.getStere().substring(1, 2));
        tvStere3.setText(bean.getStere().substring(2, 3));
        tvStere4.setText(bean.getStere().substring(3, 4));
        tvStere5.setText(bean.getStere().substring(4, 5));
        tvStere6.setText(bean.getStere().substring(5, 6));
        tvStere7.setText(bean.getStere().substring(6, 7));
        tvStere8.setText(bean.getStere().substring(7, 8));

        // 故障：离线或异常
        if ((bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime)) || bean.getAnomalyState() > 0) {
            // The meter is treated as faulty when it has gone past the network window without an
            // update, or when anomalyState is above zero. Either condition alone is enough.
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // 开关状态
        if (bean.getOnOffState() < 1) {
            // An on/off state below 1 counts as off and sets both the gas picture and the outage
            // icon to the error images.
            tvGasImg.setImageResource(R.mipmap.ic_gas_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvGasImg.setImageResource(R.mipmap.ic_gas_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }

        // 网络
        if ((bean.getNowTime() > (bean.getUpdateTime() + BaseContent.netWorkTime))) {
            // Same offline test as the fault icon, but this one only looks at time, not
            // anomalyState.
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            // Html.FROM_HTML_MODE_COMPACT needs API 24 or higher. The label text is plain and the
            // state word is coloured through a font tag.
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) +
                    "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) +
                    "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // 最后一次抄表时间
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) +
                "<font color=\"#FF5B00\">" + bean.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // 异常状态
        if (bean.getAnomalyState() > 0) {
            // The overload icon depends only on anomalyState, so a meter can show overload as fine
            // while the fault icon shows an error for being offline.
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // 数据
        String useStere = MyCheck.trimZero(df.format(bean.getUseStere()));
        // Formatted once here and inserted into the HTML strings below as the black value,
        // followed by a grey unit.
        String usePrice = MyCheck.trimZero(df.format(bean.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(bean.getExcessPrice()));

        tvIdno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1) +
                "<font color=\"#000000\">" + bean.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseStere.setText(Html.fromHtml(getString(R.string.zb_yiyongqi_1) +
                "<font color=\"#000000\">" + useStere + "</font>" +
                "<font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) +
                "<font color=\"#000000\">" + usePrice + "</font>" +
                "<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) +
                "<font color=\"#000000\">" + excessPrice + "</font>" +
                "<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // 信号
        if (bean.getDiverse() == 2 || bean.getDiverse() == 4) {
            // The signal row is shown only when getDiverse is 2 or 4 and is hidden for every other
            // value.
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(bean.getSignals()));
            // Five bars in steps of 5 above 10. A reading of 18 falls in (15, 20] and shows
            // ic_signals_3, and anything above 25 shows ic_signals_5.
            if (bean.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            } else if (bean.getSignals() > 10 && bean.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            } else if (bean.getSignals() > 15 && bean.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            } else if (bean.getSignals() > 20 && bean.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        // 公用数据
        if (bean.getSublevel() > 0) {
            String usePooledStere = MyCheck.trimZero(df.format(bean.getUsePooledStere()));
            String usePooledPrice = MyCheck.trimZero(df.format(bean.getUsePooledPrice()));
            // There is no else branch, so with sublevel 0 or below the pooled section keeps
            // whatever visibility the layout gives it.
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledStere.setText(Html.fromHtml(getString(R.string.zb_gongyongqi_1) +
                    "<font color=\"#000000\">" + usePooledStere + "</font>" +
                    "<font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) +
                    "<font color=\"#000000\">" + usePooledPrice + "</font>" +
                    "<font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }


    }

    /**
     * The layout must contain every id bound in the view binding, or binding fails when the screen
     * starts.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_control_sgsk;
    }
}
