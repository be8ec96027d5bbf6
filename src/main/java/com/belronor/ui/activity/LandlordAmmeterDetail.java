/*
 * Shows the live state of one electricity meter to a landlord and lets them act on it. initData
 * reads the device id from the launching intent and asks the presenter for its detail. onSuccess
 * stores the returned AmmeterBean in data, and setView redraws every widget from it. Clicks open
 * follow-up screens keyed by device, send a confirmed one-off API request and then reload, or
 * switch power through the presenter. Detail is reloaded every 15 seconds while the screen is
 * resumed, on pull-down, and whenever a child screen returns result code 1.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tapadoo.alerter.Alerter;
import com.belronor.R;
import com.belronor.api.ApiRetrofit;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.scancode.CaptureActivity;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.LandlordAmmeterDetailPresenter;
import com.belronor.ui.mvp.LandlordAmmeterDetailView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.view.CustomChargerDialog;
import com.belronor.view.CustomDialog;
import com.belronor.view.SheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterDetail extends BaseActivity<LandlordAmmeterDetailPresenter> implements LandlordAmmeterDetailView, View.OnClickListener {
    /**
     * Back arrow; initView makes it visible, and a click finishes the screen.
     */
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    /**
     * Scroll container that refreshes only when pulled from the top; each pull reloads the detail.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Eight single-character cells that setView fills, in order, from the first eight characters
     * of the battery string.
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
    @BindView(R.id.tv_dbewm)
    TextView tvDbewm;
    @BindView(R.id.tv_xgdb)
    TextView tvXgdb;

    /**
     * Status icons that setView switches between ok and err images. tvAnomaly reflects stale data
     * or a current fault, and tvOutage together with tvCurrentsImg reflect the power-off state.
     */
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    /**
     * Shows the switch-on or switch-off image according to onOffState.
     */
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;

    /**
     * Single-row readings, filled by setView on every redraw whatever the meter type.
     */
    @BindView(R.id.tv_currents)
    TextView tvCurrents;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_use_battery)
    TextView tvUseBattery;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;

    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;

    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_use_pooled_battery)
    TextView tvUsePooledBattery;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;

    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_limit_currents)
    TextView tvLimitCurrents;
    /**
     * Power on and off buttons. setView colours the one matching the current state and greys the
     * other, and onClick ignores a press on the state already in effect.
     */
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;

    /**
     * Network icon and text, set to the online or offline variant by the same staleness test
     * setView uses for tvAnomaly.
     */
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;

    @BindView(R.id.tv_swgt)
    TextView tvSwgt;

    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_zddd)
    TextView tvZddd;
    @BindView(R.id.tv_qkdb)
    TextView tvQkdb;

    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;

    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;

    @BindView(R.id.tv_czjl)
    TextView tvCzjl;

    /**
     * Two alternative action panels: tvManage1 is shown when hasCharger is above 0, and tvManage
     * otherwise.
     */
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;

    /**
     * Inside the charger panel, setView shows exactly one of tvQxfz and tvSrfz, chosen by whether
     * shareUid is above 0.
     */
    @BindView(R.id.tv_qxfz)
    TextView tvQxfz;
    @BindView(R.id.tv_qxcdz)
    TextView tvQxcdz;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    /**
     * Pricing shows either the single-price row tvUnit or the tiered rows tvStage, chosen by
     * hasLadder.
     */
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;

    /**
     * setView hides tvOneItems and shows tvThreeItems when the meter reports three phases.
     */
    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;

    /**
     * Three rows of per-phase readings, written only when isThreeItems is true.
     */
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
     * Shared-usage block, visible while sublevel is above 0.
     */
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    /**
     * Signal-strength block, visible only when diverse is 2 or 4.
     */
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_switch)
    LinearLayout tvSwitch;

    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;

    /**
     * Admin-only block, visible while hasAdmin is above 0.
     */
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;

    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;

    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
    @BindView(R.id.tv_srfz)
    TextView tvSrfz;

    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    /**
     * Visible only while hasPooled is 0 or below.
     */
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;
    @BindView(R.id.tv_ghdb)
    TextView tvGhdb;

    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;
    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;

    /**
     * Handler created on the activity's thread. It runs both the 15-second polling loop and the
     * one-off delayed reload used after the cancel request.
     */
    private Handler handler = new Handler();
    /**
     * Polling task, rebuilt in each onStart and posted in onResume. It reposts itself before
     * reloading, so the loop keeps running until onPause removes it.
     */
    private Runnable runnable;

    /**
     * False until the first showLoading call; each later call dismisses the loading dialog
     * straight after the base class shows it.
     */
    private boolean showLoad = false;
    /**
     * Shared by the click handlers and by initData, which overwrites it with the launching intent
     * on every reload.
     */
    private Intent intent = null;
    /**
     * Last successful detail. It keeps its previous value when a reload returns a non-1 result,
     * and onAmmeterSwitchSuccess changes it in place.
     */
    private AmmeterBean data;
    /**
     * Device id taken from the launching intent and sent with almost every request; initData reads
     * it again on each reload.
     */
    private String device = "";

    CustomDialog customDialog;
    CustomChargerDialog customChargerDialog;
    /**
     * Two-decimal pattern applied before MyCheck.trimZero; for example 1.5 formats as 1.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int    REQUEST_CAMERA_PERMISSION   = 100;
    /**
     * Request code 0, used by both meter-change screens. onActivityResult ignores request codes
     * and checks only the result code.
     */
    private static final int REQUEST_SCAN = 0x00;
    /**
     * Last values entered in the share dialog, used to prefill it when it reopens. They are
     * written back even when validation fails, so a rejected entry reappears. They start as an
     * empty mobile and a ratio of 1.
     */
    String mobile = "", pooled = "1";
    /**
     * Labels for the bottom sheet currently open; their order fixes the positions each onItemClick
     * switches on.
     */
    private List<String> names;

    /**
     * Sets up the back arrow and the pull-down refresh; the first data load is not started here.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        // Only PULL_FROM_START is enabled, so the pull-up callback below is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed before the reload starts, so it does not wait for
                // the network reply.
                pullone.onRefreshComplete();
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) { }
        });
    }

    /**
     * Dispatches every bound click by view id. Most branches open a child screen with request code
     * 1, so that screen can trigger a reload, or show a confirm dialog whose confirm button sends
     * a request to the generic baseModel endpoint. Every dialog branch stores its dialog in
     * customDialog or customChargerDialog, so each listener dismisses the most recently created
     * dialog of that kind.
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_cdewm, R.id.tv_czjl, R.id.tv_errlog, R.id.tv_dskg, R.id.tv_uselog, R.id.tv_xgdb, R.id.tv_xgdb1, R.id.tv_ghdb, R.id.tv_qkdb, R.id.tv_qxcd, R.id.tv_swgt, R.id.tv_swcdz, R.id.tv_yhxg, R.id.tv_zddd, R.id.tv_switch_off, R.id.tv_switch_on, R.id.tv_dbewm, R.id.tv_qxfz, R.id.tv_czjl1, R.id.tv_czjl2, R.id.tv_useladder, R.id.tv_ghdb1, R.id.tv_srfz, R.id.tv_lylw, R.id.tv_lylw1, R.id.tv_lylw2, R.id.tv_sgsk, R.id.tv_qxcdz})
    public void onClick(View view) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = view.getId();
        // The ids excluded here use only device, or nothing at all; every other branch
        // dereferences data and would throw a NullPointerException if this guard were removed.
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgdb && id != R.id.tv_xgdb1
                && id != R.id.tv_qkdb && id != R.id.tv_qxcd && id != R.id.tv_swcdz && id != R.id.tv_qxcdz && id != R.id.tv_srfz && id != R.id.tv_qxfz) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // All three entries open the same Bluetooth screen with nfrom set to ammeter and the
            // current device.
            case R.id.tv_lylw:
            case R.id.tv_lylw1:
            case R.id.tv_lylw2:
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "ammeter");
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sgsk:
                // When hasUnify is above 0 the action is blocked by an information dialog with its
                // cancel button hidden; otherwise the control screen opens.
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo))
                            .hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }else{
                    intent = new Intent(mContext, LandlordAmmeterControlSgsk.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            // Both QR entries pass idno, hasCharger and a room label made by joining the village
            // title and the title with no separator.
            case R.id.tv_cdewm:
            case R.id.tv_dbewm:
                intent = new Intent(mContext, AmmeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());
                intent.putExtra("room", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            // All three finance entries open the same list, filtered by the
            // village-title-plus-title keyword.
            case R.id.tv_czjl:
            case R.id.tv_czjl1:
            case R.id.tv_czjl2:
                intent = new Intent(mContext, LandlordAmmeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            // Started without expecting a result, so returning from it does not reload at once;
            // polling resumes from onResume instead.
            case R.id.tv_uselog:
                intent = new Intent(mContext, UserAmmeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            // Error log list, filtered by the same village-title-plus-title keyword as the finance
            // list.
            case R.id.tv_errlog:
                intent = new Intent(mContext, LandlordAmmeterErrlogList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            // The tiered-price list opens with the same keyword; setView shows this button only
            // while hasLadder is above 0.
            case R.id.tv_useladder:
                intent = new Intent(mContext, LandlordAmmeterLadderList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            // Only the confirm button sends the cancel-share request. The dialog closes at once
            // without waiting. Any reply reloads the detail and toasts its message, and a network
            // error is only printed.
            case R.id.tv_qxfz:
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoquxiaofenzhangma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordAmmeterCancelIncomeShare");
                        map.put("device", device);
                        // The request runs on the io scheduler and its reply is observed on the
                        // main thread, so the consumers may touch views. The map step passes the
                        // model through unchanged.
                        ApiRetrofit.getInstance().getApiService().baseModel(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        initData();
                                        showToast(baseModel.getMsg());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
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
            // Opens the share dialog prefilled with the last mobile and ratio; closing it with X
            // keeps those fields as they were.
            case R.id.tv_srfz:
                customChargerDialog = new CustomChargerDialog(mContext)
                        .setEditMobile(mobile)
                        .setEditPooled(pooled);
                customChargerDialog.setOnCloseListener("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customChargerDialog.dismiss();
                    }
                });
                customChargerDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fields are read when confirm is tapped and stored in the activity
                        // fields, whether or not the checks below pass.
                        EditText editMobile = (EditText) customChargerDialog.getEditMobile();
                        EditText editPooled = (EditText) customChargerDialog.getEditPooled();
                        mobile = editMobile.getText().toString();
                        pooled = editPooled.getText().toString();
                        // Checks stop at the first failure, in this order: ratio empty, ratio
                        // outside 1 to 100, mobile empty, mobile format. For example, ratio 0 with
                        // an empty mobile gives the range message, while ratio 50 with an empty
                        // mobile gives the empty-mobile message.
                        boolean result = true;
                        String msg = "";
                        if (MyCheck.isNull(pooled)) {
                            msg = getString(R.string.zb_fenzhangbilibunengweikong);
                            result = false;
                        } else {
                            // parseRatio returns -1 for text that is not an integer, such as 12.5
                            // or abc, so such input fails this 1-to-100 range test.
                            if (!(parseRatio(pooled) >= 1 && parseRatio(pooled) <= 100)) {
                                msg = getString(R.string.zb_fenzhangbili199zhijian);
                                result = false;
                            } else {
                                if (MyCheck.isNull(mobile)) {
                                    msg = getString(R.string.zb_qingtianxiefenzhangshoujihao);
                                    result = false;
                                } else {
                                    if (!MyCheck.isMobile(mobile)) {
                                        msg = getString(R.string.zb_fenzhangshoujihaogeshibuzhengque);
                                        result = false;
                                    }
                                }
                            }
                        }
                        // On a failed check only a toast appears and the dialog stays open for
                        // correction. On success the request is sent and the dialog closes without
                        // waiting for the reply.
                        if (!result) {
                            showToast(msg);
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordAmmeterSettingIncomeShare");
                            map.put("device", device);
                            map.put("mobile", mobile);
                            map.put("pooled", pooled);
                            ApiRetrofit.getInstance().getApiService().baseModel(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    })
                                    .subscribe(new Consumer<BaseModel>() {
                                        @Override
                                        public void accept(BaseModel baseModel) throws Exception {
                                            showToast(baseModel.getMsg());
                                            initData();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                            customChargerDialog.dismiss();
                        }
                    }
                });
                customChargerDialog.show();
                break;
            // Both ids send the identical charger-setting request without a confirm dialog; any
            // reply is toasted and then triggers a reload.
            case R.id.tv_swcdz:
            case R.id.tv_qxcdz:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("do", "landlordSettingChargerAmmeter");
                map1.put("device", device);
                ApiRetrofit.getInstance().getApiService().baseModel(map1)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<BaseModel, BaseModel>() {
                            @Override
                            public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel o) throws Exception {
                                return o;
                            }
                        })
                        .subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                showToast(baseModel.getMsg());
                                initData();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                break;
            // Offers two ways to change the meter. Position 0 opens the scanner, and position 1
            // opens the manual change screen with the current device passed as oldDevice.
            case R.id.tv_ghdb1:
            case R.id.tv_ghdb:
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));
                names.add(getString(R.string.zb_shoudonggenhuan));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // This local variable hides the activity field intent. Case 1
                                // assigns the same local, because both cases share the scope of
                                // the switch block.
                                Intent intent;
                                // When BaseContent.isXiaoMi is true, the scanner opens without a
                                // permission check. Otherwise it opens here only if the camera
                                // permission is already held; a grant made later opens it from
                                // onRequestPermissionsResult.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordChangeAmmeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "landlordChangeAmmeter");
                                        intent.putExtra("device", data.getDevice());
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                intent = new Intent(mContext, LandlordAmmeterChange.class);
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, names);
                break;
            // A pattern equal to 1 blocks timer settings with a toast; any other pattern opens the
            // timer list.
            case R.id.tv_dskg:
                if (data.getPattern() == 1) {
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));
                } else {
                    intent = new Intent(mContext, UserAmmeterTimerList.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            // Both entries open the same control screen for the current device, with no check on
            // data.
            case R.id.tv_xgdb:
            case R.id.tv_xgdb1:
                intent = new Intent(mContext, LandlordAmmeterControlXgdb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            // For pattern 2 this button offers the two pooled types. Any other pattern either
            // opens the control screen or redirects to a bound house.
            case R.id.tv_yhxg:
                if (data.getPattern() == 2) {
                    names = new ArrayList<>();
                    // The label matching the current pooledType gets the current-choice suffix.
                    // pooledType 1 marks the first entry and 2 the second; any other value marks
                    // neither.
                    names.add(data.getPooledType() == 1? getString(R.string.zb_shoudonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")": getString(R.string.zb_shoudonggongtan));
                    names.add(data.getPooledType() == 2? getString(R.string.zb_zidonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")": getString(R.string.zb_zidonggongtan));
                    MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    // Position 0 becomes pooledType 1 and position 1 becomes
                                    // pooledType 2 inside settingPooled.
                                    settingPooled(data.getIdno(), 0);
                                    break;
                                case 1:
                                    settingPooled(data.getIdno(), 1);
                                    break;
                            }
                        }
                    }, names);
                } else {
                    // When houseId is above 0, a dialog offers to open that house's detail screen
                    // instead, and flag stops the control screen from opening as well. houseId
                    // must parse as an integer, or parseInt throws a NumberFormatException.
                    boolean flag = true;
                    if (Integer.parseInt(data.getHouseId()) > 0) {
                        flag = false;
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
                        customDialog.setOnConfirmListener(getString(R.string.zb_qianwang), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intent = new Intent(mContext, LandlordLockDetail.class);
                                intent.putExtra("houseId", data.getHouseId());
                                startActivity(intent);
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
                    }
                    if (flag) {
                        intent = new Intent(mContext, LandlordAmmeterControlYhxg.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_zddd:
                // When pattern is above 1, this button asks to confirm the clear-pooled request.
                // Lower patterns open the control screen, unless hasUnify is above 0.
                if (data.getPattern() > 1) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordClearPooledAmmeter");
                            map.put("device", device);
                            ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    })
                                    .subscribe(new Consumer<BaseModel>() {
                                        @Override
                                        public void accept(BaseModel baseModel) throws Exception {
                                            initData();
                                            showToast(baseModel.getMsg());
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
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
                } else {
                    if (data.getHasUnify() > 0) {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo))
                                .hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }else{
                        intent = new Intent(mContext, LandlordAmmeterControlZddd.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            // This clear request is confirmed first. Any reply stores 0x001 under the cache key
            // result, toasts the message and finishes the screen instead of reloading it.
            case R.id.tv_qkdb:
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoqingkongcidianbiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordClearAmmeter");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        MyCache.setParm(mContext, "result", "0x001");
                                        showToast(baseModel.getMsg());
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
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
            // Unlike the other requests, this reply triggers the reload only after a 1500 ms
            // delay. The delayed task is not the polling runnable, so onPause does not remove it.
            case R.id.tv_qxcd:
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoquxiaochongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordAmmeterCancelCharger");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        showToast(baseModel.getMsg());
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                initData();
                                            }
                                        }, 1500);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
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
            // The dialog text depends on whether hasPooled is above 0, but the same request is
            // sent in both cases.
            case R.id.tv_swgt:
                String hint = "";
                if (data.getHasPooled() > 0) {
                    hint = getString(R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma);
                } else {
                    hint = getString(R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma);
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(hint);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordSettingPooledAmmeter");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        initData();
                                        showToast(baseModel.getMsg());
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                    }
                                });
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
            // An onOffState below 1 means power is already off, so the press returns without
            // showing a dialog.
            case R.id.tv_switch_off:
                if (data.getOnOffState() < 1) {
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerenduandianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The switch request goes through the presenter with onOffState 0. Its
                        // reply reaches onAmmeterSwitchSuccess, which updates the state locally
                        // instead of reloading.
                        HashMap<String, String> mapp = new HashMap<>();
                        mapp.put("do", "ammeterSwitch");
                        mapp.put("onOffState", String.valueOf(0));
                        mapp.put("device", data.getDevice());
                        mapp.put("idno", data.getIdno());
                        mapp.put("type", "房东");
                        mPresenter.ammeterSwitch(mapp);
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
            // An onOffState above 0 means power is already on, so the press returns without
            // showing a dialog.
            case R.id.tv_switch_on:
                if (data.getOnOffState() > 0) {
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerentongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same presenter request as the off branch, but with onOffState 1.
                        HashMap<String, String> mapp = new HashMap<>();
                        mapp.put("do", "ammeterSwitch");
                        mapp.put("onOffState", String.valueOf(1));
                        mapp.put("device", data.getDevice());
                        mapp.put("idno", data.getIdno());
                        mapp.put("type", "房东");
                        mPresenter.ammeterSwitch(mapp);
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

    /**
     * Parses the ratio as a base-10 integer and returns -1 when the text is not one. For example,
     * "50" gives 50, while "5a" or an empty string gives -1, which lies outside the accepted
     * 1-to-100 range.
     */
    private int parseRatio(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Maps sheet position 0 to pooledType "1" and any other position to "2", then sends a
     * checkPooledAmount request for meter pidno. Only a result of "1" opens the selection screen
     * with the same two values; any other result toasts the server message, and network errors are
     * only printed.
     */
    private void settingPooled(String pidno, int i) {
        final String pooledType = i == 0? "1": "2";
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "checkPooledAmount");
        map.put("nfrom", "ammeter");
        map.put("pidno", pidno);
        map.put("pooledType", pooledType);
        ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(@io.reactivex.annotations.NonNull BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if ("1".equals(baseModel.getResult())) {
                            intent = new Intent(mContext, LandlordAmmeterSelectPooled.class);
                            intent.putExtra("pidno", pidno);
                            intent.putExtra("pooledType", pooledType);
                            startActivityForResult(intent, 1);
                        } else {
                            showToast(baseModel.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Called from pull-down, polling, after child screens and after some requests; each call
     * re-reads device from the launching intent before asking the presenter for detail.
     */
    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        // When MyCheck.isNull reports the device id as missing, the screen closes instead of
        // sending a request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> mapp = new HashMap<>();
            mapp.put("do", "landlordAmmeterDetail");
            mapp.put("device", device);
            mPresenter.landlordAmmeterDetail(mapp);
        }
    }

    /**
     * Only a result of "1" replaces data and redraws the screen. Any other result keeps the
     * previous data and shows its message.
     */
    @Override
    public void onSuccess(BaseModel<AmmeterBean> result) {
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * On result "1", the local onOffState is inverted: a value above 0 becomes 0, and 0 or below
     * becomes 1. The screen then redraws without a fetch, and the next reload brings server data
     * back. data is set here because the onClick guard lets both switch buttons act only after a
     * detail load.
     */
    @Override
    public void onAmmeterSwitchSuccess(BaseModel results) {
        if ("1".equals(results.getResult())) {
            if (data.getOnOffState() > 0) {
                data.setOnOffState(0);
            } else {
                data.setOnOffState(1);
            }
            setView(data);
        } else {
            showToast(results.getMsg());
        }
    }

    /**
     * Redraws every widget from one AmmeterBean after each successful fetch and after a local
     * switch flip. Readings arrive as numeric strings in scaled units and are divided before
     * display, and many panels are shown or hidden by flag fields compared against 0.
     */
    private void setView(AmmeterBean result) {
        tvTitle.setText(result.getVillageTitle() + result.getTitle());
        tvPattern.setText(MyMeter.getAmmeterPattern(mContext, result));

        // The battery string must have at least eight characters, or substring throws. For
        // example, 00012345 fills the cells 0, 0, 0, 1, 2, 3, 4 and 5.
        tvBattery1.setText(result.getBattery().substring(0, 1));
        tvBattery2.setText(result.getBattery().substring(1, 2));
        tvBattery3.setText(result.getBattery().substring(2, 3));
        tvBattery4.setText(result.getBattery().substring(3, 4));
        tvBattery5.setText(result.getBattery().substring(4, 5));
        tvBattery6.setText(result.getBattery().substring(5, 6));
        tvBattery7.setText(result.getBattery().substring(6, 7));
        tvBattery8.setText(result.getBattery().substring(7, 8));

        // Anomaly is shown when nowTime is later than updateTime plus BaseContent.netWorkTime, or
        // when currentsState is above 0. Both times come from the bean, so the phone's clock is
        // not used.
        if (result.getNowTime() > result.getUpdateTime() + BaseContent.netWorkTime || result.getCurrentsState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // An onOffState below 1 counts as off: the current and outage icons show err, the off
        // button turns red and the on button grey.
        if (result.getOnOffState() < 1) {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);

            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
        } else {
            tvCurrentsImg.setImageResource(R.mipmap.ic_currents_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);

            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
        }

        // Repeats the staleness test from the anomaly icon. The online or offline word is wrapped
        // in an orange font tag and parsed by Html.fromHtml.
        if (result.getNowTime() > result.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(this.getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + this.getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(this.getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + this.getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        }

        tvLastUpdateTime.setText(Html.fromHtml(this.getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + result.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // Overload reflects only currentsState, without the staleness part of the anomaly test.
        if (result.getCurrentsState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Currents are divided by 1000, and voltage and power by 10, before formatting. For
        // example, currents 1500 becomes 1.50 and voltage 2203 becomes 220.30, both before
        // trimZero. parseFloat throws on a null or non-numeric string.
        String currents = df.format(Float.parseFloat(result.getCurrents()) / 1000);
        currents = MyCheck.trimZero(currents);
        String voltage = df.format(Float.parseFloat(result.getVoltage()) / 10);
        voltage = MyCheck.trimZero(voltage);
        String power = df.format(Float.parseFloat(result.getPower()) / 10);
        power = MyCheck.trimZero(power);
        // These three values go straight to df.format without scaling.
        String use_battery = df.format(result.getUseBattery());
        use_battery = MyCheck.trimZero(use_battery);
        String use_price = df.format(result.getUsePrice());
        use_price = MyCheck.trimZero(use_price);
        String excess_price = df.format(result.getExcessPrice());
        excess_price = MyCheck.trimZero(excess_price);

        tvIdno.setText(Html.fromHtml(this.getString(R.string.zb_dianbiaohao_1) + "<font color=\"#000000\">" + result.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvCurrents.setText(Html.fromHtml(this.getString(R.string.zb_dianliu_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
        tvVoltage.setText(Html.fromHtml(this.getString(R.string.zb_dianya_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
        tvPower.setText(Html.fromHtml(this.getString(R.string.zb_gonglv_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseBattery.setText(Html.fromHtml(this.getString(R.string.zb_yiyongdian_1) + "<font color=\"#000000\">" + use_battery + "</font><font color=\"#646464\">" + this.getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(this.getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + use_price + "</font><font color=\"#646464\">" + this.getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(this.getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excess_price + "</font><font color=\"#646464\">" + this.getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));

        // In the three-phase block, the A rows reuse the main currents, voltage and power strings
        // computed above, the B rows show the suffix-1 fields and the C rows the suffix-2 fields.
        if (result.isThreeItems()) {
            tvOneItems.setVisibility(View.GONE);
            String currents1 = df.format(Float.parseFloat(result.getCurrents1()) / 1000);
            currents1 = MyCheck.trimZero(currents1);
            String voltage1 = df.format(Float.parseFloat(result.getVoltage1()) / 10);
            voltage1 = MyCheck.trimZero(voltage1);
            String power1 = df.format(Float.parseFloat(result.getPower1()) / 10);
            power1 = MyCheck.trimZero(power1);
            String currents2 = df.format(Float.parseFloat(result.getCurrents2()) / 1000);
            currents2 = MyCheck.trimZero(currents2);
            String voltage2 = df.format(Float.parseFloat(result.getVoltage2()) / 10);
            voltage2 = MyCheck.trimZero(voltage2);
            String power2 = df.format(Float.parseFloat(result.getPower2()) / 10);
            power2 = MyCheck.trimZero(power2);

            tvThreeItems.setVisibility(View.VISIBLE);
            tvCurrents1.setText(Html.fromHtml(this.getString(R.string.zb_dianliua_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage1.setText(Html.fromHtml(this.getString(R.string.zb_dianyaa_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower1.setText(Html.fromHtml(this.getString(R.string.zb_gonglva_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));

            tvCurrents2.setText(Html.fromHtml(this.getString(R.string.zb_dianliub_1) + "<font color=\"#000000\">" + currents1 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage2.setText(Html.fromHtml(this.getString(R.string.zb_dianyab_1) + "<font color=\"#000000\">" + voltage1 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower2.setText(Html.fromHtml(this.getString(R.string.zb_gonglvb_1) + "<font color=\"#000000\">" + power1 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));

            tvCurrents3.setText(Html.fromHtml(this.getString(R.string.zb_dianliuc_1) + "<font color=\"#000000\">" + currents2 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));
            tvVoltage3.setText(Html.fromHtml(this.getString(R.string.zb_dianyac_1) + "<font color=\"#000000\">" + voltage2 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));
            tvPower3.setText(Html.fromHtml(this.getString(R.string.zb_gonglvc_1) + "<font color=\"#000000\">" + power2 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));
        }
        // The shared-usage block is shown only while sublevel is above 0.
        if (result.getSublevel() > 0) {
            String usePooledBattery = df.format(result.getUsePooledBattery());
            usePooledBattery = MyCheck.trimZero(usePooledBattery);
            String usePooledPrice = df.format(result.getUsePooledPrice());
            usePooledPrice = MyCheck.trimZero(usePooledPrice);

            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledBattery.setText(Html.fromHtml(this.getString(R.string.zb_gongyongdian_1) + "<font color=\"#000000\">" + usePooledBattery + "</font><font color=\"#646464\">" + this.getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(this.getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + this.getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSublevel.setVisibility(View.GONE);
        }

        // A diverse value of 2 or 4 shows the signal block. The icon steps are: up to 10 gives
        // level 1, above 10 up to 15 gives 2, above 15 up to 20 gives 3, above 20 up to 25 gives
        // 4, and anything higher gives 5. For example, 18 selects ic_signals_3.
        if (result.getDiverse() == 2 || result.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(result.getSignals()));
            if (result.getSignals() <= 10) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);
            } else if (result.getSignals() > 10 && result.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);
            } else if (result.getSignals() > 15 && result.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);
            } else if (result.getSignals() > 20 && result.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        // The switch row is hidden only when diverse1 is 2 and hasAdmin is 0 or below.
        if (result.getDiverse1() == 2 && result.getHasAdmin() <= 0) {
            tvSwitch.setVisibility(View.GONE);
        } else {
            tvSwitch.setVisibility(View.VISIBLE);
        }

        // Pattern 2 and pattern 1 each have their own label, and every other value falls back to
        // the third label.
        if (result.getPattern() == 2) {
            tvPattern1.setText(getString(R.string.zb_gongtan_0));
        } else if (result.getPattern() == 1) {
            tvPattern1.setText(getString(R.string.zb_keyong_0));
        } else {
            tvPattern1.setText(getString(R.string.zb_ziyong_0));
        }
        // limitCurrents is divided by 1000 before the A suffix is appended.
        tvLimitCurrents.setText(result.getLimitCurrents() / 1000 + "A");

        // Builds the tier text as a plain string first, starting with the base price and a 0.00
        // threshold; a tier is appended only when its price is above 0.
        if (result.getHasLadder() > 0) {
            tvUnit.setVisibility(View.GONE);
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + result.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitdu));
            // unitPrice1 and unitPrice2 are parsed and tested independently. For example,
            // unitPrice 0.5, unitPrice1 0.8 with stage1 100, and unitPrice2 0 give two prices and
            // the thresholds 0.00 and 100, joined by a separator.
            if (Float.parseFloat(result.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + result.getUnitPrice1() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + result.getStage1() + getString(R.string.zb_unitdu));
            }
            if (Float.parseFloat(result.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + result.getUnitPrice2() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + result.getStage2() + getString(R.string.zb_unitdu));
            }
            // Html.fromHtml runs once, after all tiers are appended, which turns the appended font
            // tags into black separators; without this step the tags would show as literal text.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()), Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvStage.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.GONE);
            tvUnitPrice.setText(getString(R.string.zb_unityuan_1) + result.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
        }

        // The charger panel replaces the general one. Inside it, shareUid chooses between tvQxfz
        // and tvSrfz, and hasAdmin decides whether tvQxcdz is shown.
        if (result.getHasCharger() > 0) {
            tvManage1.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.GONE);
            if (result.getShareUid() > 0) {
                tvQxfz.setVisibility(View.VISIBLE);
                tvSrfz.setVisibility(View.GONE);
            } else {
                tvSrfz.setVisibility(View.VISIBLE);
                tvQxfz.setVisibility(View.GONE);
            }
            if (result.getHasAdmin() > 0) {
                tvQxcdz.setVisibility(View.VISIBLE);
            } else {
                tvQxcdz.setVisibility(View.GONE);
            }
        } else {
            tvManage.setVisibility(View.VISIBLE);
            tvManage1.setVisibility(View.GONE);
        }

        // The label of tvSwgt follows hasPooled, matching the two confirm messages that onClick
        // chooses from for the same button.
        if (result.getHasAdmin() > 0) {
            tvAdmin.setVisibility(View.VISIBLE);
            if (result.getHasPooled() > 0) {
                tvSwgt.setText(getString(R.string.zb_quxiaogongtan));
            } else {
                tvSwgt.setText(getString(R.string.zb_sheweigongtan));
            }
        } else {
            tvAdmin.setVisibility(View.GONE);
        }

        // The no-pooled block disappears once the meter has a pooled setup.
        if (result.getHasPooled() > 0) {
            tvNopooled.setVisibility(View.GONE);
        } else {
            tvNopooled.setVisibility(View.VISIBLE);
        }

        // Pattern 2 relabels tvYhxg and tvZddd for pooled settings. Patterns 1 and others share
        // the tvZddd label but differ on tvYhxg.
        if (result.getPattern() == 2) {
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZddd.setText(getString(R.string.zb_qingchugongtan));
        } else if (result.getPattern() == 1) {
            tvYhxg.setText(getString(R.string.zb_zuketuifang));
            tvZddd.setText(getString(R.string.zb_zidongduandian));
        } else {
            tvYhxg.setText(getString(R.string.zb_zukeruzhu));
            tvZddd.setText(getString(R.string.zb_zidongduandian));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_detail;
    }

    /**
     * Passes this activity as the view that receives onSuccess and onAmmeterSwitchSuccess.
     */
    @Override
    protected LandlordAmmeterDetailPresenter createPresenter() {
        return new LandlordAmmeterDetailPresenter(this);
    }

    /**
     * After the first call, each later call dismisses the loading dialog straight after the base
     * class shows it, so polling reloads do not keep a dialog on screen.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    /**
     * Builds a new polling runnable on each start. onStart runs before onResume, so the runnable
     * exists when onResume posts it.
     */
    @Override
    protected void onStart() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposts itself before reloading, so the 15-second cycle continues however the
                // reload ends.
                handler.postDelayed(this, 15000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first poll fires 15 seconds after resuming, not immediately.
        handler.postDelayed(runnable, 15000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes the pending poll, so polling stops while the screen is not in the foreground;
        // the 1500 ms reload from the cancel branch is a separate task and stays queued.
        handler.removeCallbacks(runnable);
        super.onPause();
    }



    /**
     * Any result code of 1 reloads the detail, whatever the request code. The parameter data here
     * hides the field of the same name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it starts the
     * system request, shows an explanatory banner and returns false, leaving the scanner to be
     * opened from onRequestPermissionsResult.
     */
    public boolean getCameraPermissions() {
        boolean flag = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            flag = false;
        }
        if (!flag) {
            // The 86,400,000 ms duration equals 24 hours, so the banner stays until
            // onRequestPermissionsResult hides it.
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000)
                    .show();
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The banner is hidden on any answer to the camera request; the scanner opens only when
        // the first result is a grant.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "landlordChangeAmmeter");
                // data is set here because the change sheet that asks for this permission opens
                // only after a detail load.
                intent.putExtra("device", data.getDevice());
                startActivityForResult(intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
