/*
 * Shows a landlord's electricity meter and lets the landlord submit a top-up amount for it.
 * initData reads the "device" extra and asks the presenter for the meter detail. onSuccess fills
 * the screen through setView and sets up the amount chooser. The button sends the amount, and
 * onControlSuccess either closes the screen or restores the button. The device id, the last detail
 * bean and the picked amount are kept in fields between these calls.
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
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.mvp.LandlordAmmeterControlPresenter;
import com.belronor.ui.mvp.LandlordAmmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @describe 房东电表遥控
 */

public class LandlordAmmeterControlSgsk extends BaseActivity<LandlordAmmeterControlPresenter> implements LandlordAmmeterControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    /**
     * tvBattery1 to tvBattery8 each show one character of the meter's battery string, in order;
     * setView takes characters 0 to 7.
     */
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
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_currents)
    TextView tvCurrents;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_use_battery)
    TextView tvUseBattery;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    /**
     * The choices, default position and listener are set in onSuccess, not in initView.
     */
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    /**
     * These two rows are filled only when the bean's sublevel is above zero.
     */
    @BindView(R.id.tv_use_pooled_battery)
    TextView tvUsePooledBattery;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    /**
     * setView hides tvOneItems and shows tvThreeItems for three-phase meters; for other meters
     * both keep their layout visibility.
     */
    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;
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

    /**
     * The last successful detail response; it stays null until onSuccess gets result "1", and the
     * chooser listener reads its excess price at each tap.
     */
    private AmmeterControlBean data;
    /**
     * Passed to setResult in onControlSuccess; nothing in this class assigns it, so the result is
     * returned with null data.
     */
    private Intent intent = null;
    /**
     * Meter id from the launching intent; it is sent with both the detail request and the top-up
     * request.
     */
    private String device = "";
    /**
     * Last amount picked with the chooser; submission reads the text field, not this value, so a
     * typed edit after picking wins.
     */
    private double money;
    private int moneyIndex;
    /**
     * Two fixed decimals with DecimalFormat's default HALF_EVEN rounding, e.g. 0.125 gives "0.12"
     * and 2.5 gives "2.50"; every shown number goes through this and then MyCheck.trimZero.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The presenter is handed this view, and it answers with onSuccess for the detail and
     * onControlSuccess for the top-up.
     */
    @Override
    protected LandlordAmmeterControlPresenter createPresenter() {
        return new LandlordAmmeterControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_control_sgsk;
    }

    /**
     * Only the back arrow needs to be turned on; the data views are filled later, when the detail
     * arrives.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // The raw text is both validated and sent, so "10.5" goes to the server exactly as
                // typed and is not reformatted.
                String tvMoneyStr = tvMoney.getText().toString();
                boolean verify = true;
                String verifyMsg = "";
                // The isNull check runs first, so parsing is skipped when it holds. A non-numeric
                // entry counts as zero. Zero and negative amounts are refused with a
                // toast.
                if (MyCheck.isNull(tvMoneyStr) || !MyCheck.isNumber(tvMoneyStr) || Float.parseFloat(tvMoneyStr) <= 0) {
                    verify = false;
                    verifyMsg = getString(R.string.zb_qingtianxieshoukuanjiner);
                }

                if (!verify) {
                    showToast(verifyMsg);
                } else {
                    // The button is disabled and greyed before the request so repeated taps cannot
                    // send duplicates; only a failed reply in onControlSuccess turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    // The request carries the action name, tab "6", the device id and the amount
                    // string.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordAmmeterControl");
                    map.put("currTab", "6");
                    map.put("device", device);
                    map.put("money", tvMoneyStr);
                    mPresenter.landlordAmmeterControlSetting(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // With no device id there is nothing to load, so the screen closes and no request is made.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterControlDetail");
            map.put("device", device);
            map.put("currTab", "6");
            mPresenter.landlordAmmeterControlDetail(map);
        }

    }

    /**
     * A result of "1" means success; any other result only shows the server message and leaves the
     * views as they were.
     */
    @Override
    public void onSuccess(BaseModel<AmmeterControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
            // Six choices are offered; position 0 (amount 0) is handled by the listener as "pay
            // off the debt" rather than as zero.
            tvChoseMoney.setMoneyData(new int[]{0, 50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean choice, int money) {
                    // Deselecting sets the amount to 0. Position 0 uses the size of a negative
                    // balance, e.g. an excess price of -23.5 gives 23.5, and a balance of zero or
                    // above gives 0. Any other position takes the amount the chooser passes, e.g.
                    // 100.
                    if (choice) {
                        if (position == 0) {
                            if (data.getExcessPrice() < 0) {
                                LandlordAmmeterControlSgsk.this.money = Math.abs(data.getExcessPrice());
                            } else {
                                LandlordAmmeterControlSgsk.this.money = 0;
                            }
                        } else {
                            LandlordAmmeterControlSgsk.this.money = money;
                        }
                    } else {
                        LandlordAmmeterControlSgsk.this.money = 0;
                    }
                    // The formatted amount replaces whatever was typed; a 0 placed here is then
                    // refused by the submit check, which rejects amounts of zero or less.
                    tvMoney.setText(MyCheck.trimZero(df.format(LandlordAmmeterControlSgsk.this.money)));
                }
            });
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * On result "1" it returns result code 1 to the caller and closes. Otherwise the button gets
     * back its enabled state and orange colour so the user can retry.
     */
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
     * 初始化控制设备数据
     *
     * @param b Bean数据集
     */
    private void setView(AmmeterControlBean b) {
        // Fills every view from one bean. Most steps assume their fields are present: the battery
        // string must have at least eight characters, or substring throws.
        tvTitle.setText(b.getVillageTitle() + b.getTitle());
        tvPattern.setText(MyMeter.getAmmeterControlPattern(mContext, b));
        tvBattery1.setText(b.getBattery().substring(0, 1));
        tvBattery2.setText(b.getBattery().substring(1, 2));
        tvBattery3.setText(b.getBattery().substring(2, 3));
        tvBattery4.setText(b.getBattery().substring(3, 4));
        tvBattery5.setText(b.getBattery().substring(4, 5));
        tvBattery6.setText(b.getBattery().substring(5, 6));
        tvBattery7.setText(b.getBattery().substring(6, 7));
        tvBattery8.setText(b.getBattery().substring(7, 8));

        // The anomaly icon turns red if the meter is overloaded, or if its last update is older
        // than BaseContent.netWorkTime, measured in the same units as getNowTime.
        if (b.getNowTime() > b.getUpdateTime() + BaseContent.netWorkTime || b.getCurrentsState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // An on/off state below 1 is shown as power cut.
        if (b.getOnOffState() < 1) {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }

        // The same staleness test as above decides between the offline and online label.
        if (b.getNowTime() > b.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) +
                    "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) +
                    "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) +
                "<font color=\"#FF5B00\">" + b.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        if (b.getCurrentsState() > 0) { //过载
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Raw readings are scaled before formatting: current is divided by 1000 and voltage and
        // power by 10, e.g. current "2500" shows 2.5 A and voltage "2203" shows 220.3 V.
        // Float.parseFloat throws NumberFormatException on a non-numeric reading.
        String Currents = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents()) / 1000f)); //电流
        String Voltage = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage()) / 10));  //电压
        String Power = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower()) / 10));      //功率
        String UseBattery = MyCheck.trimZero(df.format(b.getUseBattery()));                    //已用度数
        String UsePrice = MyCheck.trimZero(df.format(b.getUsePrice()));                        //已扣费
        String ExcessPrice = MyCheck.trimZero(df.format(b.getExcessPrice()));                //余额

        tvIdno.setText(Html.fromHtml(getString(R.string.zb_dianbiaohao_1) + "<font color=\"#000000\">" + b.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvCurrents.setText(Html.fromHtml(getString(R.string.zb_dianliu_1) + "<font color=\"#000000\">" + Currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
        tvVoltage.setText(Html.fromHtml(getString(R.string.zb_dianya_1) + "<font color=\"#000000\">" + Voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
        tvPower.setText(Html.fromHtml(getString(R.string.zb_gonglv_1) + "<font color=\"#000000\">" + Power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseBattery.setText(Html.fromHtml(getString(R.string.zb_yiyongdian_1) + "<font color=\"#000000\">" + UseBattery + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + UsePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + ExcessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        //三相数据
        if (b.isThreeItems()) {
            // For three-phase meters, phase A reuses the main current, voltage and power, phase B
            // uses the values suffixed 1, and phase C uses those suffixed 2.
            String currents1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents1()) / 1000f)); //电流
            String voltage1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage1()) / 10));  //电压
            String power1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower1()) / 10));      //功率
            String currents2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents2()) / 1000f)); //电流
            String voltage2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage2()) / 10));  //电压
            String power2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower2()) / 10));      //功率

            tvOneItems.setVisibility(View.GONE);
            tvThreeItems.setVisibility(View.VISIBLE);

            tvCurrents1.setText(Html.fromHtml(getString(R.string.zb_dianliua_1) + "<font color=\"#000000\">" + Currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage1.setText(Html.fromHtml(getString(R.string.zb_dianyaa_1) + "<font color=\"#000000\">" + Voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower1.setText(Html.fromHtml(getString(R.string.zb_gonglva_1) + "<font color=\"#000000\">" + Power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents2.setText(Html.fromHtml(getString(R.string.zb_dianliub_1) + "<font color=\"#000000\">" + currents1 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage2.setText(Html.fromHtml(getString(R.string.zb_dianyab_1) + "<font color=\"#000000\">" + voltage1 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower2.setText(Html.fromHtml(getString(R.string.zb_gonglvb_1) + "<font color=\"#000000\">" + power1 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents3.setText(Html.fromHtml(getString(R.string.zb_dianliuc_1) + "<font color=\"#000000\">" + currents2 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage3.setText(Html.fromHtml(getString(R.string.zb_dianyac_1) + "<font color=\"#000000\">" + voltage2 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower3.setText(Html.fromHtml(getString(R.string.zb_gonglvc_1) + "<font color=\"#000000\">" + power2 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        //显示信号
        if (b.getDiverse() == 2 || b.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(b.getSignals()));
            if (b.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            } else if (b.getSignals() > 10 && b.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            } else if (b.getSignals() > 15 && b.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            } else if (b.getSignals() > 20 && b.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        //公用电表数据
        if (b.getSublevel() > 0) {
            String UsePooledBattery = MyCheck.trimZero(df.format(b.getUsePooledBattery()));        //公用电表 已用度数
            String UsePooledPrice = MyCheck.trimZero(df.format(b.getUsePooledPrice()));            //公用电表 已扣费
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledBattery.setText(Html.fromHtml(getString(R.string.zb_gongyongdian_1) + "<font color=\"#000000\">" + UsePooledBattery + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + UsePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
    }
}
