/*
 * Staff screen that shows one water meter's state and lets staff add money to it. initData asks
 * the presenter for the meter's detail, using the device from the intent. onSuccess keeps the
 * reply in data, fills the labels through setView and wires a preset-amount chooser that writes
 * into the amount field. Submit checks that amount and sends a "staffWatermeterControl" request.
 * onControlSuccess returns result code 1 and closes on success, or unlocks the button on failure.
 * data is shared state: the chooser callback reads the balance from it long after the detail reply
 * arrived.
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
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.mvp.StaffWatermeterControlPresenter;
import com.belronor.ui.mvp.StaffWatermeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

public class StaffWatermeterControlSgsk extends BaseActivity<StaffWatermeterControlPresenter> implements StaffWatermeterControlView, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_use_tonnage)
    TextView tvUseTonnage;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_use_pooled_tonnage)
    TextView tvUsePooledTonnage;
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
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    private Intent intent = null;
    private String device = "";
    /**
     * Set from the detail reply before the chooser listener is installed, so the listener always
     * sees a loaded record.
     */
    private WatermeterControlBean data;
    private int moneyIndex;
    /**
     * Amount picked through the chooser; it only feeds the text field, and submit reads the field,
     * not this value.
     */
    private double money;
    /**
     * Formats to two decimals, for example 23.4 becomes "23.40", before MyCheck.trimZero is
     * applied.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_control_sgsk;
    }

    @Override
    protected StaffWatermeterControlPresenter createPresenter() {
        return new StaffWatermeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");
        // With no device there is nothing to load, so the screen closes instead of sending a
        // request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffWatermeterControlDetail");
            params.put("device", device);
            // The same currTab value accompanies the control request at submit, so both calls are
            // sent with one setting.
            params.put("currTab", "6");
            mPresenter.staffWatermeterControlDetail(params);
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:             //返回
                finish();
                break;
            case R.id.tv_button:            //执行充值
                boolean flag = true;
                String msg = "";
                // This local shadows the EditText field, which is why the field is reached through
                // this.tvMoney.
                String tvMoney = this.tvMoney.getText().toString();
                // Rejects empty, non-numeric and zero or negative text, e.g. "0" or "-5".
                // Short-circuit || means parseFloat runs only after both earlier checks pass. The
                // raw text, not the parsed number, is what gets sent.
                if (MyCheck.isNull(tvMoney) || !MyCheck.isNumber(tvMoney) || Float.parseFloat(tvMoney) <= 0) {
                    msg = getString(R.string.zb_qingtianxieshoukuanjiner);
                    flag = false;
                }
                if (!flag) {
                    showToast(msg);
                } else {
                    // Locked until onControlSuccess, so repeated taps cannot send the same top-up
                    // twice.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "staffWatermeterControl");
                    params.put("currTab", "6");
                    params.put("device", device);
                    params.put("money", tvMoney);
                    mPresenter.staffWatermeterControlSetting(params);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterControlBean> result) {
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
            // Six presets; position 0 carries value 0 and is handled specially in the listener
            // below.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean isChecked, int value) {
                    // Examples: position 0 with excessPrice -23.4 gives money 23.4 and the field
                    // shows the trimmed "23.40"; position 0 with excessPrice 10 gives 0; position
                    // 3 gives 200; unchecking any position gives 0.
                    if (isChecked) {
                        if (position == 0) {
                            if (data.getExcessPrice() < 0) {
                                money = Math.abs(data.getExcessPrice());
                            }else{
                                money = 0;
                            }
                        } else {
                            money = value;
                        }
                    }else{
                        money = 0;
                    }
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            // Result code 1 tells the launching screen that the top-up went through.
            setResult(1,intent);
            showToast(result.getMsg());
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(WatermeterControlBean data) {
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getWatermeterControlPattern(mContext, data));

        // The tonnage string must have at least 8 characters or substring throws; each box gets
        // one character, so "00012345" shows 0,0,0,1,2,3,4,5, and anything past the eighth is not
        // shown.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));
        tvTonnage2.setText(data.getTonnage().substring(1, 2));
        tvTonnage3.setText(data.getTonnage().substring(2, 3));
        tvTonnage4.setText(data.getTonnage().substring(3, 4));
        tvTonnage5.setText(data.getTonnage().substring(4, 5));
        tvTonnage6.setText(data.getTonnage().substring(5, 6));
        tvTonnage7.setText(data.getTonnage().substring(6, 7));
        tvTonnage8.setText(data.getTonnage().substring(7, 8));

        // The status icon turns to error if either test holds: the last update is older than
        // BaseContent.netWorkTime, or anomalyState is positive. E.g. nowTime 1000, updateTime 400,
        // netWorkTime 500: 1000 > 900, so error.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getAnomalyState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);// 异常
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);// 正常
        }
        // Any onOffState below 1 is drawn as water cut off, on both the large image and the small
        // state icon.
        if (data.getOnOffState() < 1) {
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);// 断水
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }
        // The same staleness test as above, on its own, picks the online or offline icons and
        // text.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);// 离线
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);// 在线
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        // Unlike the status icon, this one depends on anomalyState alone and ignores staleness.
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);// 异常
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);// 正常
        }
        String useTonnage = MyCheck.trimZero(df.format(data.getUseTonnage()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        // The balance can be negative; the chooser's first preset uses its absolute value to
        // suggest the amount owed.
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseTonnage.setText(Html.fromHtml(getString(R.string.zb_yiyongshui_1) + "<font color=\"#000000\">" + useTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // The signal row is shown only for diverse values 2 and 4 and hidden for all others.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            // Bars by strength: up to 10 gives one, 11–15 two, 16–20 three, 21–25 four, above 25
            // five; e.g. 18 shows three bars.
            if (data.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);// 一格信号
            } else if (data.getSignals() > 10 && data.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);// 两格信号
            } else if (data.getSignals() > 15 && data.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);// 三格信号
            } else if (data.getSignals() > 20 && data.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);// 四格信号
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);// 五格信号
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        // The pooled-usage block is made visible only when sublevel is positive; otherwise its
        // visibility is left untouched by this method.
        if (data.getSublevel() > 0) {
            String usePooledTonnage = MyCheck.trimZero(df.format(data.getUsePooledTonnage()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledTonnage.setText(Html.fromHtml(getString(R.string.zb_gongyongshui_1) + "<font color=\"#000000\">" + usePooledTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
    }
}
