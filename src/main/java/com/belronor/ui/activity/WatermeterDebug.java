/*
 * Shows one device's meter state and lets the user switch its water on or off. initData sends a
 * "landlordWatermeterDetail" request through the presenter, and onSuccess either closes the screen
 * or stores the result in data and draws it with setView. The on and off buttons ask for
 * confirmation, then send "watermeterSwitch". On success, onWatermeterSwitchSuccess flips the
 * cached state and redraws without fetching again. The same request is also re-sent by
 * pull-to-refresh and by a 15-second timer that runs only between onResume and onPause.
 */
package com.belronor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.LandlordWatermeterDetailPresenter;
import com.belronor.ui.mvp.LandlordWatermeterDetailView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 设备
 */

public class WatermeterDebug extends BaseActivity<LandlordWatermeterDetailPresenter> implements LandlordWatermeterDetailView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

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
    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;

    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;

    /**
     * False until the first showLoading call, so only the first request keeps the loading dialog
     * that the base class opens.
     */
    private boolean showLoad = false;

    /**
     * Main-thread handler that drives the 15-second refresh runnable.
     */
    private Handler handler = new Handler();
    /**
     * Set from the "device" intent extra on every initData call, so each refresh queries the same
     * device.
     */
    private String device = "";
    /**
     * Last record accepted by onSuccess and flipped locally by onWatermeterSwitchSuccess. It stays
     * null until the first successful load, and the switch buttons do nothing while it is null.
     */
    private WatermeterBean data;
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * 创建Presenter
     */
    @Override
    protected LandlordWatermeterDetailPresenter createPresenter() {
        return new LandlordWatermeterDetailPresenter(this);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // Only pulling down from the top starts a refresh, so the empty pull-up callback below is
        // never triggered.
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the pull animation at once instead of waiting for the response, then starts
                // a new detail request.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The extra is re-read each time, so a missing or empty value closes the screen even on a
        // timed refresh.
        device = getIntent().getStringExtra("device");

        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The "do" key names the server action; the switch requests below use the same map
            // shape with "watermeterSwitch".
            map.put("do", "landlordWatermeterDetail");
            map.put("device", device);
            mPresenter.landlordWatermeterDetail(map);
        }
    }

    /**
     * 设置数据
     */
    @Override
    public void onSuccess(BaseModel<WatermeterBean> model) {
        // Only a result of "1" counts as success; any other result just shows the server message
        // and keeps the current view.
        if ("1".equals(model.getResult())) {
            // A uid above zero ends this screen after the toast; zero or below is stored and
            // drawn.
            if (model.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            } else {
                data = model.getData();
                setView(data);
            }
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * 切换通断水状态
     */
    @Override
    public void onWatermeterSwitchSuccess(BaseModel model) {
        // The state is flipped locally instead of reloading, on the assumption that the server
        // applied the requested value. Any positive state becomes 0, and 0 or below becomes 1.
        // data is non-null here because the switch buttons return early while it is null.
        if ("1".equals(model.getResult())) {
            if (data.getOnOffState() > 0) {
                data.setOnOffState(0);
            } else {
                data.setOnOffState(1);
            }
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(WatermeterBean data) {
        // Splits tonnage into one character per digit view. It assumes tonnage has at least eight
        // characters, since a shorter string makes substring throw
        // StringIndexOutOfBoundsException. For example, "00012345" shows 0,0,0,1,2,3,4,5 across
        // the eight views.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));
        tvTonnage2.setText(data.getTonnage().substring(1, 2));
        tvTonnage3.setText(data.getTonnage().substring(2, 3));
        tvTonnage4.setText(data.getTonnage().substring(3, 4));
        tvTonnage5.setText(data.getTonnage().substring(4, 5));
        tvTonnage6.setText(data.getTonnage().substring(5, 6));
        tvTonnage7.setText(data.getTonnage().substring(6, 7));
        tvTonnage8.setText(data.getTonnage().substring(7, 8));

        if (data.getOnOffState() < 1) {
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);
        }

        // A stale reading or a nonzero anomaly state both mark the anomaly icon as an error. A
        // reading counts as stale when nowTime is strictly past updateTime plus
        // BaseContent.netWorkTime, so landing exactly on the limit still counts as fresh.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getAnomalyState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }


        // A state below 1 means off. The outage icon and the switch image follow that state, and
        // the red or green background marks the matching button as the current one.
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

        // Same freshness test as the anomaly icon, used here alone to choose the offline or online
        // text, with the status word coloured through an HTML font tag.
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

        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // The signal row appears only when diverse is 2 or 4. The value falls into five buckets
        // with upper bounds of 10, 15, 20 and 25. For example, 18 picks ic_signals_3, 26 picks
        // ic_signals_5, and any value up to 10, negatives included, picks ic_signals_1.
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

        // Pressure is shown only when it is strictly above 0.2; a value of exactly 0.2 hides the
        // row. The raw double is concatenated as it is, without the df format.
        if (data.getPressure() > 0.2) {
            tvPressure.setVisibility(View.VISIBLE);
            tvPressure.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_shuiya_1) + "</font><font color=\"#FF5B00\">" + data.getPressure() + getString(R.string.zb_unitmpa) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPressure.setGravity(Gravity.RIGHT);
        } else {
            tvPressure.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the confirmation dialog most recently opened by onClick. Each tap on a switch button
     * replaces it.
     */
    CustomDialog customDialog;

    /**
     * 按钮监听
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_switch_on, R.id.tv_switch_off})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_switch_on:
                // Switching on is ignored while no data has loaded or the meter is already on
                // (state above 0).
                if (data == null || data.getOnOffState() > 0) {
                    return;
                }

                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Built only when the user confirms. onOffState 1 asks to turn on, and
                        // device, idno and the fixed type value come from the loaded record.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "watermeterSwitch");
                        map.put("onOffState", String.valueOf(1));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.watermeterSwitch(map);
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_switch_off:
                // Switching off is ignored while no data has loaded or the meter is already off
                // (state below 1).
                if (data == null || data.getOnOffState() < 1) {
                    return;
                }

                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduanshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "watermeterSwitch");
                        // Same request as switching on, but with onOffState 0.
                        map.put("onOffState", String.valueOf(0));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.watermeterSwitch(map);
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Runs the base class's loading behaviour first. On every call after the first, it then
        // calls dissMissDialog, so timed and pull refreshes finish with no dialog left open.
        super.showLoading();

        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    private Runnable runnable;

    @Override
    protected void onStart() {
        // 每15秒刷新一次数据
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself before loading, so the 15-second cycle continues until onPause
                // removes it.
                handler.postDelayed(this, 15000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first timed refresh comes 15 seconds after the screen becomes visible, not at once.
        handler.postDelayed(runnable, 15000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Cancels the pending tick so no requests are sent while the screen is paused. onResume
        // starts the cycle again.
        handler.removeCallbacks(runnable); //停止Timer
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick views through
        // WatermeterDebug_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_debug;
    }

}
