/*
 * An Android screen that shows live readings for one meter and lets staff submit a money amount
 * for it. initData takes the "device" extra from the launching intent and asks the presenter for
 * its details. A successful reply goes to onSuccess, which keeps the bean in data, fills every
 * label through setView and sets up the amount chooser. The submit button checks the typed amount,
 * disables itself and sends a setting request. onControlSuccess then either finishes with result
 * code 1 or enables the button again so the user can retry.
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
import com.belronor.ui.mvp.StaffAmmeterControlPresenter;
import com.belronor.ui.mvp.StaffAmmeterControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyChooseMoney;
import com.belronor.ui.utils.MyMeter;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * The BindView fields refer to view ids in the layout returned by getLayoutId. onClick serves both
 * as the View.OnClickListener method and as the OnClick handler for the back icon and the submit
 * button.
 */
public class StaffAmmeterControlSgsk extends BaseActivity<StaffAmmeterControlPresenter> implements View.OnClickListener,StaffAmmeterControlView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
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
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_chose_money)
    MyChooseMoney tvChoseMoney;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_currents)
    TextView tvCurrents;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_use_battery)
    TextView tvUseBattery;
    @BindView(R.id.tv_use_pooled_battery)
    TextView tvUsePooledBattery;

    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;


    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * This is the data intent handed to setResult in onControlSuccess. Nothing in this class
     * assigns it, so it stays null.
     */
    private Intent intent = null;
    /**
     * Read from the launching intent in initData and sent as the "device" key in both the detail
     * request and the setting request.
     */
    private String device = "";
    /**
     * Holds the bean from the last successful detail reply. The chooser listener reads its excess
     * price when position 0 is picked.
     */
    private AmmeterControlBean data;
    /**
     * Always gives two decimals before trimZero is applied, e.g. 3.456 becomes "3.46" and 5
     * becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The chooser listener writes this and copies it into tvMoney. The submit branch reads
     * tvMoney's text into a local of the same name, so the request sends whatever the field holds,
     * including hand edits.
     */
    private double money;
    private int moneyIndex;
    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_currents1)
    TextView tvCurrents1;
    @BindView(R.id.tv_currents2)
    TextView tvCurrents2;
    @BindView(R.id.tv_currents3)
    TextView tvCurrents3;
    @BindView(R.id.tv_power1)
    TextView tvPower1;
    @BindView(R.id.tv_power2)
    TextView tvPower2;
    @BindView(R.id.tv_power3)
    TextView tvPower3;
    @BindView(R.id.tv_voltage1)
    TextView tvVoltage1;
    @BindView(R.id.tv_voltage2)
    TextView tvVoltage2;
    @BindView(R.id.tv_voltage3)
    TextView tvVoltage3;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;


    @Override
    protected StaffAmmeterControlPresenter createPresenter() {
        // Hands this activity, which implements StaffAmmeterControlView, to the presenter.
        return new StaffAmmeterControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_ammeter_control_sgsk;
    }

    @Override
    protected void initView() {
        // The back icon is made visible here; clicking it goes to the rlt_back case in onClick.
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back,R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // The amount is rejected if it is null or empty by MyCheck, not numeric, or not
                // above zero. For example "0" and "-5" fail while "12.5" passes. The conditions
                // short-circuit, so parseFloat only runs after isNull and isNumber have both
                // passed.
                boolean yanzhen=true;
                String msg="";
                String money=tvMoney.getText().toString();
                if(MyCheck.isNull(money)||!MyCheck.isNumber(money)||Float.parseFloat(money)<=0){
                    yanzhen=false;
                    msg=getString(R.string.zb_qingtianxieshoukuanjiner);
                }
                if(!yanzhen){
                    showToast(msg);
                }else {
                    // The button is greyed out and disabled before the request so it cannot be
                    // sent twice. Only the failure branch of onControlSuccess turns it back on; on
                    // success the screen closes.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
                    // The money value is the raw text as typed, not reformatted through df.
                    // currTab "6" matches the value used in the detail request.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffAmmeterControl");
                    map.put("currTab","6");
                    map.put("device", device);
                    map.put("money",money);
                    mPresenter.staffAmmeterControlSetting(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // If the extra is null or empty the screen closes at once. The return stops a detail
        // request from being sent with no device.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffAmmeterControlDetail");
        map.put("device", device);
        map.put("currTab","6");
        mPresenter.staffAmmeterControlDetail(map);
    }


    @Override
    public void onSuccess(BaseModel<AmmeterControlBean> model) {
        // Only a result of "1" counts as success; any other result just shows the server message
        // and leaves the labels unfilled.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
            // Position 0 of this list is treated specially by the listener below; its 0 entry is
            // never used as an amount.
            tvChoseMoney.setMoneyData(new int[]{0,50, 100, 200, 300, 500});
            tvChoseMoney.setDefaultPositon(0);
            tvChoseMoney.setOnChoseMoneyListener(new MyChooseMoney.onChoseMoneyListener() {
                @Override
                public void chooseMoney(int position, boolean isSelect, int moneyData) {
                    // Deselecting any entry resets the amount to zero, so the field shows the
                    // trimmed form of "0.00".
                    if (isSelect) {
                        if (position == 0) {
                            // Position 0 fills in the debt when the balance is negative. For
                            // example an excess price of -23.5 gives money 23.5, while a balance
                            // of 10 gives 0.
                            if (data.getExcessPrice()<0) {
                                money = Math.abs(data.getExcessPrice());
                            } else {
                                money = 0;
                            }
                        } else {
                            money = moneyData;
                        }
                    } else {
                        money = 0;
                    }
                    // The amount goes through df then trimZero, the same formatting the labels
                    // use.
                    tvMoney.setText(MyCheck.trimZero(df.format(money)));
                }
            });

        } else {
            showToast(model.getMsg());
        }
    }
    private void setView(AmmeterControlBean data) {
        AmmeterControlBean b=data;
        // Village title and title are joined with no separator between them.
        tvTitle.setText(b.getVillageTitle() + b.getTitle());
        tvPattern.setText(MyMeter.getAmmeterControlPattern(mContext, b));

        // The battery string is split into eight one-character cells, e.g. "00012345" shows
        // 0,0,0,1,2,3,4,5. A string shorter than eight characters makes substring throw
        // StringIndexOutOfBoundsException.
        tvBattery1.setText(b.getBattery().substring(0, 1));
        tvBattery2.setText(b.getBattery().substring(1, 2));
        tvBattery3.setText(b.getBattery().substring(2, 3));
        tvBattery4.setText(b.getBattery().substring(3, 4));
        tvBattery5.setText(b.getBattery().substring(4, 5));
        tvBattery6.setText(b.getBattery().substring(5, 6));
        tvBattery7.setText(b.getBattery().substring(6, 7));
        tvBattery8.setText(b.getBattery().substring(7, 8));
        // The status is only shown as OK when two things hold. The last update must be no older
        // than BaseContent.netWorkTime relative to nowTime, and the currents state must be zero or
        // below. Either a stale reading or an overload state shows the error icon.
        if (b.getNowTime() <= (b.getUpdateTime() + BaseContent.netWorkTime) &&  b.getCurrentsState() <= 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }
        if (b.getOnOffState() < 1) {//离线或断电1就是通电0是断电
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
        }
        // This uses the same freshness test as the anomaly icon. A reading older than updateTime
        // plus netWorkTime marks the meter offline, in both the icons and the coloured status
        // text.
        if (b.getNowTime() > (b.getUpdateTime() + BaseContent.netWorkTime)) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(
                    getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">"
                            + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(
                    getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">"
                            + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1)
                        + "<font color=\"#FF5B00\">" + b.getLastUpdateTime() + "</font>",
                Html.FROM_HTML_MODE_COMPACT));

        // A positive currents state marks overload. This is the same condition that makes the
        // anomaly icon show an error.
        if (b.getCurrentsState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // The raw strings are scaled before display: current is divided by 1000, voltage and power
        // by 10. For example "2350" becomes 2.35 A and "2205" becomes the trimmed "220.50" V. A
        // non-numeric string makes parseFloat throw NumberFormatException.
        String currents = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents()) / 1000));
        String voltage = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage()) / 10));
        String power = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower()) / 10));
        String useBattery = MyCheck.trimZero(df.format(b.getUseBattery()));
        String usePrice = MyCheck.trimZero(df.format(b.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(b.getExcessPrice()));

        // Each label follows the same pattern: the localized caption, the value in black, and
        // where present the unit in grey, parsed in compact HTML mode.
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_dianbiaohao_1)+"<font color=\"#000000\">" + b.getIdno()  + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvCurrents.setText(Html.fromHtml(getString(R.string.zb_dianliu_1)+"<font color=\"#000000\">" +currents+"</font>"
                +"<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
        tvVoltage.setText(Html.fromHtml(getString(R.string.zb_dianya_1)+"<font color=\"#000000\">" +voltage+  "</font>"
                +"<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
        tvPower.setText(Html.fromHtml(getString(R.string.zb_gonglv_1)+"<font color=\"#000000\">" + power+"</font>"
                +"<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseBattery.setText(Html.fromHtml(getString(R.string.zb_yiyongdian_1)+"<font color=\"#000000\">" +useBattery
                + "</font><font color=\"#646464\">"+ getString(R.string.zb_unitdu) +"</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1)+"<font color=\"#000000\">" + usePrice
                + "</font><font color=\"#646464\">"+ getString(R.string.zb_unityuan) +"</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1)+"<font color=\"#000000\">" + excessPrice
                + "</font><font color=\"#646464\">"+ getString(R.string.zb_unityuan) +"</font>", Html.FROM_HTML_MODE_COMPACT));
        // In the three-row layout, row A reuses the main currents, voltage and power values, row B
        // shows the values ending in 1, and row C shows those ending in 2.
        if(b.isThreeItems()){
            String currents1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents1()) / 1000));
            String voltage1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage1()) / 10));
            String power1 = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower1()) / 10));
            String currents2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getCurrents2()) / 1000));
            String voltage2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getVoltage2()) / 10));
            String power2 = MyCheck.trimZero(df.format(Float.parseFloat(b.getPower2()) / 10));
            // Only this branch changes the visibility of tvOneItems and tvThreeItems. For beans
            // where isThreeItems is false, both keep whatever visibility the layout gives them.
            tvOneItems.setVisibility(View.GONE);
            tvThreeItems.setVisibility(View.VISIBLE);
            //有三相
            tvCurrents1.setText(Html.fromHtml(getString(R.string.zb_dianliua_1)+"<font color=\"#000000\">" +currents+"</font>"
                    +"<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage1.setText(Html.fromHtml(getString(R.string.zb_dianyaa_1)+"<font color=\"#000000\">" +voltage+  "</font>"
                    +"<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower1.setText(Html.fromHtml(getString(R.string.zb_gonglva_1)+"<font color=\"#000000\">" + power+"</font>"
                    +"<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));

            tvCurrents2.setText(Html.fromHtml(getString(R.string.zb_dianliub_1)+"<font color=\"#000000\">" +currents1+"</font>"
                    +"<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage2.setText(Html.fromHtml(getString(R.string.zb_dianyab_1)+"<font color=\"#000000\">" +voltage1+  "</font>"
                    +"<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower2.setText(Html.fromHtml(getString(R.string.zb_gonglvb_1)+"<font color=\"#000000\">" + power1+"</font>"
                    +"<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));

            tvCurrents3.setText(Html.fromHtml(getString(R.string.zb_dianliuc_1)+"<font color=\"#000000\">" +currents2+"</font>"
                    +"<font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage3.setText(Html.fromHtml(getString(R.string.zb_dianyac_1)+"<font color=\"#000000\">" +voltage2+  "</font>"
                    +"<font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower3.setText(Html.fromHtml(getString(R.string.zb_gonglvc_1)+"<font color=\"#000000\">" + power2+"</font>"
                    +"<font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // The signal row is shown only for diverse values 2 and 4 and hidden for every other
        // value.
        if (b.getDiverse() == 2 || b.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(b.getSignals()));
            //信号图标设置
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

        // The pooled usage and charge row is only filled and shown when sublevel is positive.
        // There is no else branch, so its visibility is left to the layout otherwise.
        if (b.getSublevel() > 0) {
            String usePooledBattery = MyCheck.trimZero(df.format(b.getUsePooledBattery()));
            String usePooledPrice = MyCheck.trimZero(df.format(b.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledBattery.setText(Html.fromHtml(getString(R.string.zb_gongyongdian_1)+"<font color=\"#000000\">" +usePooledBattery+
                            "</font><font color=\"#646464\">"+ getString(R.string.zb_unitdu) +"</font>",
                    Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1)+ "<font color=\"#000000\">" + usePooledPrice+
                            "</font><font color=\"#646464\">"+ getString(R.string.zb_unityuan) +"</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        // On success the result code 1 is set before finish so the calling screen receives it. On
        // failure the button is enabled again with the orange background, undoing the grey state
        // set in onClick.
        if ("1".equals(model.getResult())) {
            setResult(1,intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
        }
    }
}
