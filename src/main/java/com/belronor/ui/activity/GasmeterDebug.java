/*
 * Shows a gas meter's readings and lets the user switch it on or off, refreshing from the server
 * on demand and on a timer. initData reads the device id from the launching intent and asks the
 * presenter for the meter detail. onSuccess then stores the returned bean, and setView redraws
 * every indicator from it. The switch buttons confirm through a dialog and send the opposite state
 * through the presenter. On success, onGasmeterSwitchSuccess flips the stored state locally and
 * redraws. While the activity is resumed, a handler repeats initData every fifteen seconds, and a
 * pull-down on the scroll view triggers it too.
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
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.mvp.LandlordGasmeterDetailPresenter;
import com.belronor.ui.mvp.LandlordGasmeterDetailView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

public class GasmeterDebug extends BaseActivity<LandlordGasmeterDetailPresenter> implements LandlordGasmeterDetailView, View.OnClickListener {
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
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_leakage)
    TextView tvLeakage;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    /**
     * Replaced on every switch click, and the dialog's own buttons dismiss it through this field.
     */
    CustomDialog customDialog;
    /**
     * Last meter bean shown, null until the first successful load, which is why both switch
     * branches check it first.
     */
    private GasmeterBean data;
    /**
     * Stays false until showLoading has run once.
     */
    private boolean showLoad = false;
    private Handler handler = new Handler();
    /**
     * Self-reposting refresh task created in onStart, null before the first onStart.
     */
    private Runnable runnable;
    private String device = "";
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected LandlordGasmeterDetailPresenter createPresenter() {
        return new LandlordGasmeterDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the empty onPullUpToRefresh is not reached.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner ends at once, before the request is sent, so it does not wait for
                // the reply.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_switch_off, R.id.tv_switch_on})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_switch_off://关闭
                // Switching off is offered only when a bean has loaded and the meter is on
                // (onOffState 1 or more). Otherwise the click is ignored without feedback.
                if (data == null || data.getOnOffState() < 1) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduanqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The map is built only when the user confirms, so it uses the bean held
                        // at that moment, which a timer refresh may have replaced after the dialog
                        // opened.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "gasmeterSwitch");
                        // 0 requests off, and the matching on branch sends 1.
                        map.put("onOffState", String.valueOf(0));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.gasmeterSwitch(map);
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
            case R.id.tv_switch_on://开启
                // Mirror of the off case: the click is ignored unless data has loaded and the
                // meter is off (onOffState 0 or below).
                if (data == null || data.getOnOffState() > 0) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "gasmeterSwitch");
                        map.put("onOffState", String.valueOf(1));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "调试");
                        mPresenter.gasmeterSwitch(map);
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
    protected void initData() {
        // The extra is re-read on every refresh, so each request targets the device the activity
        // was launched with.
        device = getIntent().getStringExtra("device");
        // A missing device id closes the screen instead of sending a request, and this also
        // applies on timer and pull refreshes.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordGasmeterDetail");
            map.put("device", device);
            mPresenter.landlordGasmeterDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> data) {
        // Only a result of "1" counts as success, and any other value shows the server message and
        // keeps the previous view.
        if ("1".equals(data.getResult())) {
            // A bean with uid above 0 closes the screen after a toast, so this page only displays
            // meters whose uid is 0 or less.
            if (data.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            } else {
                this.data = data.getData();
                setView(this.data);
            }
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void onGasmeterSwitchSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {
            // The reply carries no state, so the stored bean is toggled locally (1 becomes 0, 0
            // becomes 1) until the next load replaces it. this.data is non-null here because a
            // switch request can only be sent after a load.
            if (this.data.getOnOffState() > 0) {
                this.data.setOnOffState(0);
            } else {
                this.data.setOnOffState(1);
            }
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    private void setView(GasmeterBean data) {
        // stere is split one character per digit box, so it must be at least eight characters long
        // or substring throws StringIndexOutOfBoundsException. Characters past the eighth are not
        // shown.
        tvStere1.setText(data.getStere().substring(0, 1));
        tvStere2.setText(data.getStere().substring(1, 2));
        tvStere3.setText(data.getStere().substring(2, 3));
        tvStere4.setText(data.getStere().substring(3, 4));
        tvStere5.setText(data.getStere().substring(4, 5));
        tvStere6.setText(data.getStere().substring(5, 6));
        tvStere7.setText(data.getStere().substring(6, 7));
        tvStere8.setText(data.getStere().substring(7, 8));

        if (data.getOnOffState() < 1) {
            tvGasImg.setImageResource(R.mipmap.ic_gas_err);
        } else {
            tvGasImg.setImageResource(R.mipmap.ic_gas_ok);
        }

        // The anomaly icon shows an error when nowTime is past updateTime plus
        // BaseContent.netWorkTime, or when anomalyState is above 0. The overload icon further down
        // follows anomalyState alone.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getAnomalyState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // onOffState below 1 means off: the outage icon shows an error, the switch image shows
        // off, and the off button takes the red background while the on button turns gray.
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

        // The same staleness test decides online versus offline. Because the comparison is strict,
        // a nowTime exactly equal to updateTime plus netWorkTime still counts as online.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            // Html.fromHtml with a flags argument exists only from API level 24.
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        }

        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>",
                Html.FROM_HTML_MODE_COMPACT));
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }
        // Signal strength is shown only when diverse is 2 or 4. The buckets are five wide: 10 or
        // less (including negatives) gives level 1, 11 gives level 2, 20 gives level 3, 25 gives
        // level 4, and anything above 25 gives level 5.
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
        // The leak warning is shown only while leakage is above 0 and is hidden otherwise, so a
        // cleared leak disappears on the next redraw.
        if (data.getLeakage() > 0) {
            tvLeakage.setVisibility(View.VISIBLE);
            tvLeakage.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_jingbao_1) + "</font>" + "<font color=\"#FF5B00\">" + getString(R.string.zb_ranqixielou) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
            tvLeakage.setGravity(Gravity.RIGHT);
        } else {
            tvLeakage.setVisibility(View.GONE);
        }


    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Every load calls showLoading, and from the second call on, dissMissDialog follows
        // super.showLoading immediately.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // The runnable is built in onStart so it exists before onResume posts it, since the
        // activity lifecycle always runs onStart before onResume.
        runnable = new Runnable() {
            @Override
            public void run() {
                // 再次投递此Runnable对象，以实现每十五秒刷新一次的定时器操作
                handler.postDelayed(this, 15 * 1000);
                // initData runs after the repost, so the next tick is already scheduled even if
                // initData finishes the activity. The onPause that follows then removes that tick.
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first tick comes fifteen seconds after resuming, not immediately.
        handler.postDelayed(runnable, 15 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the callback stops the repost chain, so no refresh runs while paused. Removal
        // matches the exact runnable object, which is why the same field is used when posting.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler. It only
        // finds views already in the activity's content view, so it must follow super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gasmeter_debug;
    }

}
