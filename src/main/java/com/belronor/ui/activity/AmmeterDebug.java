/*
 * Shows a live status panel for one meter, chosen by the "device" intent extra, and lets the user
 * switch its power on or off. initData sends a detail request through the presenter; onSuccess
 * stores the returned bean in data, and setView paints every indicator from it.
 * onAmmeterSwitchSuccess flips the stored on/off state after a switch request succeeds and
 * repaints without asking for fresh details. The detail request is repeated by pull-to-refresh and
 * by a 15-second Handler loop that runs from onResume until onPause. The switch buttons read data,
 * so they act only after a detail load has succeeded.
 */
package com.belronor.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.LandlordAmmeterDetailPresenter;
import com.belronor.ui.mvp.LandlordAmmeterDetailView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Acts as the presenter's view: the presenter calls back onSuccess for detail loads and
 * onAmmeterSwitchSuccess for switch requests.
 */
public class AmmeterDebug extends BaseActivity<LandlordAmmeterDetailPresenter> implements LandlordAmmeterDetailView {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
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
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_currents)
    TextView tvCurrents;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;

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

    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;

    /**
     * Held in a field because the confirm and cancel listeners dismiss it through this reference;
     * each button press replaces it with a new dialog.
     */
    CustomDialog customDialog;

    /**
     * False until the first showLoading call, which lets that first request keep the base loading
     * dialog.
     */
    private boolean showLoad = false;
    /**
     * Set only by a successful detail load that returns a uid of 0 or less; null until then, and
     * the switch handlers depend on that.
     */
    private AmmeterBean data;
    /**
     * Created with the activity, so the polling runnable runs on the main thread and may touch
     * views directly.
     */
    private Handler handler = new Handler();
    private String device = "";
    /**
     * Built in onStart and posted in onResume, so onResume relies on onStart having run first.
     */
    private Runnable runnable;

    /**
     * Always keeps two decimals, so 1.5 becomes "1.50" before it is passed to MyCheck.trimZero.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected LandlordAmmeterDetailPresenter createPresenter() {
        return new LandlordAmmeterDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Pulling down is the only enabled gesture, and it triggers the same detail request that
        // the timer sends.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is closed at once instead of waiting for the response, so the scroll
                // view never stays in the refreshing state.
                pullone.onRefreshComplete();
                initData();
            }

            // Left empty because the mode set above enables only pulling from the start.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_switch_off, R.id.tv_switch_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_switch_off:
                // These handlers read data, so they do nothing until a successful detail load has
                // happened. Already-off ignores the off button and already-on ignores the on
                // button, so a request always asks for a change.
                if (data == null || data.getOnOffState() < 1) {
                    return;
                }
                // The power change is sent only after the user confirms in this dialog; cancel
                // just closes it.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerenduandianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built when confirm is pressed, so device and idno come from whatever
                        // data holds then, which may be a newer poll result than when the dialog
                        // opened.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "ammeterSwitch");
                        // Zero asks for power off; the matching on handler sends 1, mirroring how
                        // setView treats onOffState below 1 as off.
                        map.put("onOffState", String.valueOf(0));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.ammeterSwitch(map);
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_switch_on:
                // Mirror of the off guard: ignored before any load and when the meter is already
                // on.
                if (data == null || data.getOnOffState() > 0) {
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerentongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "ammeterSwitch");
                        map.put("onOffState", String.valueOf(1));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.ammeterSwitch(map);
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    @Override
    protected void initData() {
        // Re-read on every poll and refresh; a missing or empty extra closes the screen instead of
        // sending a request.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordAmmeterDetail");
            map.put("device", device);
            mPresenter.landlordAmmeterDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterBean> result) {
        // "1" marks a successful response; any other result only shows the server message and
        // keeps the previous data on screen.
        if ("1".equals(result.getResult())) {
            // A uid above zero closes the screen with a toast, so only meters whose uid is 0 or
            // less are ever shown or switched here.
            if (result.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            } else {
                data = result.getData();
                setView(data);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onAmmeterSwitchSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            // Inverts the local state instead of reloading. Data is non-null here because requests
            // are sent only after a load; the next poll replaces the value with the server's.
            if (data.getOnOffState() > 0) {
                data.setOnOffState(0);
            } else {
                data.setOnOffState(1);
            }
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    private void setView(AmmeterBean data) {
        // Splits the battery string into one character per box, so it must hold at least eight
        // characters or substring throws; for "12345678", box 3 shows "3".
        tvBattery1.setText(data.getBattery().substring(0, 1));
        tvBattery2.setText(data.getBattery().substring(1, 2));
        tvBattery3.setText(data.getBattery().substring(2, 3));
        tvBattery4.setText(data.getBattery().substring(3, 4));
        tvBattery5.setText(data.getBattery().substring(4, 5));
        tvBattery6.setText(data.getBattery().substring(5, 6));
        tvBattery7.setText(data.getBattery().substring(6, 7));
        tvBattery8.setText(data.getBattery().substring(7, 8));

        // onOffState below 1 counts as off in every check of this method, so 0 and negative values
        // both show the off icons.
        if (data.getOnOffState() < 1) {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
        } else {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
        }

        // The general anomaly flag is set when the meter is offline by the same test as below or
        // when currentsState reports a problem.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getCurrentsState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        if (data.getOnOffState() < 1) {
            tvOutage.setImageResource(R.mipmap.ic_state_err);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
        } else {
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
        }

        // Offline when the last update is older than BaseContent.netWorkTime; with nowTime 1000,
        // updateTime 900 and a limit of 60, 1000 > 960 gives offline.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // The last reading time is inserted as text exactly as the bean supplies it, wrapped in an
        // orange font tag.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // Overload depends only on currentsState, independent of the network test.
        if (data.getCurrentsState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Raw readings are scaled before formatting: current divided by 1000, voltage and power by
        // 10. A voltage of "2205" gives 220.5, formatted "220.50". A null or non-numeric string
        // makes parseFloat throw.
        String currents = df.format(Float.parseFloat(data.getCurrents()) / 1000.0f);
        currents = MyCheck.trimZero(currents);
        String voltage = df.format(Float.parseFloat(data.getVoltage()) / 10.0f);
        voltage = MyCheck.trimZero(voltage);
        String power = df.format(Float.parseFloat(data.getPower()) / 10.0f);
        power = MyCheck.trimZero(power);
        tvCurrents.setText(Html.fromHtml(getString(R.string.zb_dianliu_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
        tvVoltage.setText(Html.fromHtml(getString(R.string.zb_dianya_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
        tvPower.setText(Html.fromHtml(getString(R.string.zb_gonglv_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        // When isThreeItems is false, neither tvOneItems nor tvThreeItems has its visibility
        // changed by this method, so both keep their current state.
        if (data.isThreeItems()) {
            tvOneItems.setVisibility(View.GONE);
            String currentsA = df.format(Float.parseFloat(data.getCurrents1()) / 1000.0f);
            currentsA = MyCheck.trimZero(currentsA);
            String voltageA = df.format(Float.parseFloat(data.getVoltage1()) / 10.0f);
            voltageA = MyCheck.trimZero(voltageA);
            String powerA = df.format(Float.parseFloat(data.getPower1()) / 10.0f);
            powerA = MyCheck.trimZero(powerA);
            String currentsB = df.format(Float.parseFloat(data.getCurrents2()) / 1000.0f);
            currentsB = MyCheck.trimZero(currentsB);
            String voltageB = df.format(Float.parseFloat(data.getVoltage2()) / 10.0f);
            voltageB = MyCheck.trimZero(voltageB);
            String powerB = df.format(Float.parseFloat(data.getPower2()) / 10.0f);
            powerB = MyCheck.trimZero(powerB);
            tvThreeItems.setVisibility(View.VISIBLE);
            // The first phase row is filled from the overall values computed above, the second
            // from the getters ending in 1 and the third from those ending in 2.
            tvCurrents1.setText(Html.fromHtml(getString(R.string.zb_dianliua_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage1.setText(Html.fromHtml(getString(R.string.zb_dianyaa_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower1.setText(Html.fromHtml(getString(R.string.zb_gonglva_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents2.setText(Html.fromHtml(getString(R.string.zb_dianliub_1) + "<font color=\"#000000\">" + currentsA + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage2.setText(Html.fromHtml(getString(R.string.zb_dianyab_1) + "<font color=\"#000000\">" + voltageA + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower2.setText(Html.fromHtml(getString(R.string.zb_gonglvb_1) + "<font color=\"#000000\">" + powerA + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
            tvCurrents3.setText(Html.fromHtml(getString(R.string.zb_dianliuc_1) + "<font color=\"#000000\">" + currentsB + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage3.setText(Html.fromHtml(getString(R.string.zb_dianyac_1) + "<font color=\"#000000\">" + voltageB + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower3.setText(Html.fromHtml(getString(R.string.zb_gonglvc_1) + "<font color=\"#000000\">" + powerB + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        // The signal row is shown only when diverse is 2 or 4; for any other value it is hidden.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            // Maps strength to five icons in steps of five above 10: 10 or less shows icon 1, 18
            // shows icon 3, and anything above 25 shows icon 5.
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
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // After the first call, each later call runs the base showLoading and then dissMissDialog
        // at once, so only the first request keeps the loading dialog.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_debug;
    }

    @Override
    protected void onStart() {
        // A new runnable is built on every start; onPause has already removed the old one's
        // pending post, so no earlier chain keeps running.
        runnable = new Runnable() {
            @Override
            public void run() {
                // The next run is posted before initData, so the 15-second cycle continues even if
                // a request fails. It stops only when onPause removes the single pending post.
                handler.postDelayed(this, 15 * 1000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first poll comes 15 seconds after resuming, not at once; the immediate load is left
        // to initData calls outside this loop.
        handler.postDelayed(runnable, 15 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes the pending post of the current runnable, ending the polling while the screen is
        // not in the foreground.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

}
