/*
 * Shows one water meter's detail to staff and drives its controls, with the meter chosen by the
 * "device" intent extra. initData sends a staffWatermeterDetail request through the presenter, and
 * onSuccess stores the returned bean in data and hands it to setView, which fills every view from
 * it. A refresh runs on pull-down, every 15 seconds while the activity is resumed, and when a
 * child screen returns result code 1. Clicks branch on fields of data: some open other screens
 * with device or the meter's title as the key, some confirm in a CustomDialog and then call
 * ApiRetrofit directly, and the on/off switch goes through the presenter. Because most click
 * branches read data, they do nothing until the first successful detail response.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.StaffWatermeterDetailPresenter;
import com.belronor.ui.mvp.StaffWatermeterDetailView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyMeter;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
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

public class StaffWatermeterDetail extends BaseActivity<StaffWatermeterDetailPresenter> implements StaffWatermeterDetailView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;
    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_ghsb)
    TextView tvGhsb;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;
    @BindView(R.id.tv_manage_box)
    LinearLayout tvManageBox;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.tv_qksb)
    TextView tvQksb;
    @BindView(R.id.tv_qxcsz)
    TextView tvQxcsz;
    @BindView(R.id.tv_sbewm)
    TextView tvSbewm;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_swcsz)
    TextView tvSwcsz;
    @BindView(R.id.tv_swgt)
    TextView tvSwgt;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Eight single-character cells; setView fills cell n with character n of getTonnage(), so the
     * meter reading is shown digit by digit.
     */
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
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_use_pooled_tonnage)
    TextView tvUsePooledTonnage;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_use_tonnage)
    TextView tvUseTonnage;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_xgsb)
    TextView tvXgsb;
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_zdds)
    TextView tvZdds;
    /**
     * Pull-down scroll container that wraps the page; its refresh listener is set in initView.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Stays false until the first showLoading call and is true from then on. After that, each
     * later call dismisses the dialog right after the base class call.
     */
    private boolean showLoad = false;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so the runnables it posts run on that thread and may touch views. It carries both
     * the 15-second polling and the delayed refresh after a cancel request.
     */
    private Handler handler = new Handler();
    /**
     * Shared by every branch that starts another screen. Each branch assigns a new Intent just
     * before it uses it, so no value carries over between clicks.
     */
    private Intent intent = null;
    /**
     * Starts empty and is replaced by the "device" extra on every initData call. It is the key for
     * most requests and child screens, and it is available before any detail has loaded.
     */
    private String device = "";
    /**
     * One field serves every confirmation dialog. Each branch builds a new dialog, and the button
     * listeners dismiss it through this field.
     */
    CustomDialog customDialog;
    /**
     * A fresh list is built before each bottom sheet. The order of its entries is the item index
     * that the sheet listener switches on.
     */
    private List<String> names;
    /**
     * Null until the first detail response with result "1". Each later success replaces it, and
     * onWatermeterSwitchSuccess changes its on/off state in place.
     */
    private WatermeterBean data;/*水表基本信息*/
    /**
     * The pattern gives exactly two decimals using DecimalFormat's default HALF_EVEN rounding; for
     * example, 3.456 becomes "3.46" and 2 becomes "2.00" before trimZero is applied.
     */
    DecimalFormat df = new DecimalFormat("0.00");/*格式化小数点2位*/
    /**
     * Self-rescheduling polling task. onStart replaces it and onResume/onPause start and stop it.
     */
    private Runnable runnable;

    /*扫码更换设备的请求码*/
    private static final int REQUEST_SCAN = 0;
    /*相机权限*/
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    @Override
    protected StaffWatermeterDetailPresenter createPresenter() {
        return new StaffWatermeterDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // A default label for the payment button until data arrives. setView later picks between
        // two labels based on getManual().
        tvSgsk.setText(getString(R.string.zb_shuibiaochongzhi));
        rltBack.setVisibility(View.VISIBLE);

        // The management box stays hidden until setView finds the admin staff type. tvSwcsz and
        // tvQxcsz are hidden here, and nothing else in this class shows them again.
        tvManageBox.setVisibility(View.GONE);
        tvSwcsz.setVisibility(View.GONE);
        tvQxcsz.setVisibility(View.GONE);

        MyPullToRefresh.init(pullone);
        // Only pulling from the start is enabled, so the empty onPullUpToRefresh is never
        // triggered.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);/*下拉刷新*/
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh spinner is closed before the request starts, so it does not wait for
                // the response. initData then re-reads the device and asks for the detail again.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_uselog, R.id.tv_errlog, R.id.tv_switch_on, R.id.tv_switch_off, R.id.tv_yhxg, R.id.tv_zdds, R.id.tv_xgsb, R.id.tv_czjl, R.id.tv_sbewm, R.id.tv_sgsk, R.id.tv_ghsb, R.id.tv_dskg, R.id.tv_swgt, R.id.tv_qksb, R.id.tv_swcsz, R.id.tv_qxcsz, R.id.tv_qxcs, R.id.tv_xgsb1, R.id.tv_czjl1, R.id.tv_czjl2, R.id.tv_lylw, R.id.tv_lylw1, R.id.tv_lylw2, R.id.tv_csewm, R.id.tv_ghsb1, R.id.tv_useladder})
    public void onClick(View view) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = view.getId();
        // The exempt ids only use device, which initData reads from the intent before the first
        // request. That lets back, use log, Bluetooth/network and tv_xgsb work while the detail is
        // still loading or has failed.
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgsb && id != R.id.tv_xgsb1) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlt_back:/*返回按钮*/
                finish();
                break;
            case R.id.tv_sbewm:/*水表二维码*/
            case R.id.tv_csewm:
                // tv_csewm has no bound field but still reaches here through @OnClick. The QR
                // screen gets the meter number, the charger flag and the room label.
                intent = new Intent(mContext, WatermeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());/*是否有充值设备*/
                // The room label is village title and meter title joined with no separator.
                // tvTitle shows the same string, and the finance, ladder and error lists use it as
                // their keyword.
                intent.putExtra("room", data.getVillageTitle()+data.getTitle());
                // Request code 1 has no special meaning: onActivityResult ignores requestCode and
                // refreshes whenever the child returns result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_czjl:/*充值记录*/
            case R.id.tv_czjl1:/*充值记录*/
            case R.id.tv_czjl2:/*充值记录*/
                intent = new Intent(mContext, StaffWatermeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_useladder:/*分阶沿革*/
                intent = new Intent(mContext, StaffWatermeterLadderList.class);
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_uselog:/*使用日志*/
                // Keyed by device rather than the title, which is why this entry is allowed before
                // data exists.
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_errlog:/*异常日志*/
                intent = new Intent(mContext, StaffWatermeterErrlogList.class);
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_lylw:/*蓝牙/网*/
            case R.id.tv_lylw1:/*蓝牙/网*/
            case R.id.tv_lylw2:/*蓝牙/网*/
                intent = new Intent(mContext, BluetoothNetwork.class);
                // The "watermeter" origin tag tells the shared BluetoothNetwork screen which kind
                // of device it handles.
                intent.putExtra("nfrom", "watermeter");
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sgsk:
                /*防止出现，通付模式，又来手工收款*/
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);/*通付模式禁止操作*/
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                } else if ("1".equals(data.getManual())) {
                    /*手工模式进入员工手动收款*/
                    intent = new Intent(mContext, StaffWatermeterControlSgsk.class);
                    // Manual mode is the string "1"; any other value, including null, takes the
                    // recharge branch below. setView chooses the button label with the same test.
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                } else {
                    /*充值模式进入收款*/
                    intent = new Intent(mContext, UserWatermeterPay.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_swgt:
                // Only the prompt depends on getHasPooled(). The same staffSettingPooledWatermeter
                // request is sent both when setting and when cancelling the pooled role.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(data.getHasPooled() > 0 ? R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma : R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffSettingPooledWatermeter");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                // On success the page is reloaded so the pooled label and button
                                // text follow the new state. Failures are only printed to the log.
                                initData();
                                showToast(baseModel.getMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                        // The dialog closes right after the request is subscribed, without waiting
                        // for the response.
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
            case R.id.tv_qxcs:/*取消充值*/
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaochongshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffWatermeterCancelCharger");
                        map.put("device", device);
                        // The map step returns its input unchanged, so the subscriber gets the
                        // response as it arrived.
                        ApiRetrofit.getInstance().getApiService().baseModel(map)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel val) throws Exception {
                                        return val;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {
                                    @Override
                                    public void accept(BaseModel ret) throws Exception {
                                        showToast(ret.getMsg());
                                        // After a successful cancel, the refresh waits 1500 ms,
                                        // while the error path below refreshes at once. The
                                        // delayed runnable is posted on the same handler as
                                        // polling, but removeCallbacks(runnable) in onPause does
                                        // not remove it.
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
                                        showToast(getString(R.string.wangluoyichang));
                                        initData();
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
            case R.id.tv_dskg:/*定时开关*/
                // Pattern 1 meters cannot open timer settings; a toast is shown and nothing else
                // happens.
                if (data.getPattern() == 1) {
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));/*暂不能用*/
                    return;
                }
                intent = new Intent(mContext, UserWatermeterTimerList.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ghsb:/*更换设备*/
            case R.id.tv_ghsb1:/*更换设备*/
                // Entry 0 is the scan-based change and entry 1 the manual change, matching the
                // cases in the listener below.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));/*扫码更换*/
                names.add(getString(R.string.zb_shoudonggenhuan));/*手动更换*/
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                            case 0:
                                /*扫码更换*/
                                if (BaseContent.isXiaoMi) {/*小米手机直接跳转扫码*/
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "staffChangeWatermeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);/*返回扫码地址*/
                                } else if (getCameraPermissions()) {
                                    /*其他手机需有相机权限*/
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    // Reached only when getCameraPermissions returns true. When it
                                    // returns false, it has already asked for CAMERA, and
                                    // onRequestPermissionsResult starts this same scan once the
                                    // permission is granted.
                                    intent.putExtra("nfrom", "staffChangeWatermeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);/*返回扫码地址*/
                                }
                                break;
                            case 1:
                                /*手动更换*/
                                intent = new Intent(mContext, StaffWatermeterChange.class);
                                // The manual change gets the current device as oldDevice. It
                                // reuses REQUEST_SCAN, but only the result code decides whether
                                // the page refreshes.
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, names);
                break;
            case R.id.tv_xgsb:
            case R.id.tv_xgsb1:
                // Keyed by device only, so this also works before data exists.
                intent = new Intent(mContext, StaffWatermeterControlXgsb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_yhxg:/*用户相关*/
                // Pattern 2 opens the pooled-mode sheet. Otherwise, a meter bound to a room is
                // sent to that room's lock screen, and any other meter goes to
                // StaffWatermeterControlYhxg.
                if (data.getPattern() == 2) {
                    /*公摊设置*/
                    names = new ArrayList<>();
                    // getPooledType() of 1 or 2 marks the matching entry as the current choice by
                    // appending a bracketed suffix. Any other value leaves both entries unmarked.
                    names.add(data.getPooledType() == 1 ? getString(R.string.zb_shoudonggongtan)+"("+getString(R.string.zb_dangqianxuanze)+")" : getString(R.string.zb_shoudonggongtan));/*手动公摊*/
                    names.add(data.getPooledType() == 2 ? getString(R.string.zb_zidonggongtan)+"("+getString(R.string.zb_dangqianxuanze)+")" : getString(R.string.zb_zidonggongtan));/*自动公摊*/
                    MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            switch (i) {
                                case 0:
                                    /*手动公摊*/
                                    settingPooled(data.getIdno(), 0);/*0手动，1自动*/
                                    break;
                                case 1:
                                    /*自动公摊*/
                                    settingPooled(data.getIdno(), 1);/*0手动，1自动*/
                                    break;
                            }
                        }
                    }, names);
                } else if (Integer.parseInt(data.getHouseId()) > 0) {
                    /*判断绑定过房间，跳转到锁*/
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
                    // This branch runs when getHouseId() parses to a positive integer, so it must
                    // hold a decimal integer string or parseInt throws NumberFormatException.
                    // Confirm opens StaffLockDetail with the raw houseId string.
                    customDialog.setOnConfirmListener(getString(R.string.zb_qianwang), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(mContext, StaffLockDetail.class);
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
                } else {
                    // A meter with no bound room (houseId 0 or less) goes to its own user settings
                    // screen, keyed by device.
                    intent = new Intent(mContext, StaffWatermeterControlYhxg.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_zdds:/* 自动断水*/
                // Any pattern above 1 takes the clear-pooled path, while setView changes this
                // button's label only for pattern exactly 2.
                if (data.getPattern() > 1) {/*公摊*/
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "staffClearPooledWatermeter");
                            map.put("device", device);
                            ApiRetrofit.getInstance().getApiService().baseModel(map)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel val) throws Exception {
                                            return val;
                                        }
                                    })
                                    .subscribe(new Consumer<BaseModel>() {
                                        @Override
                                        public void accept(BaseModel ret) throws Exception {
                                            // The page is reloaded before the toast so the
                                            // sublevel and pooled sections reflect the cleared
                                            // binding.
                                            initData();
                                            showToast(ret.getMsg());
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                            showToast(getString(R.string.wangluoyichang));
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
                } else if (data.getHasUnify() > 0) {
                    // For non-pooled meters, unified payment blocks automatic shut-off with a
                    // dialog that has only a confirm button.
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);/*通付模式禁止操作*/
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                } else {
                    // Reached only for patterns 1 and below without unified payment.
                    intent = new Intent(mContext, StaffWatermeterControlZdds.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_switch_on:
                /*水表开*/
                if (data.getOnOffState() > 0) {
                    return;
                }
                // Reached only when onOffState is 0 or below, so tapping the on-switch of a meter
                // that is already on does nothing.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "watermeterSwitch");
                        // The request asks for state "1" and sends both device and idno from the
                        // loaded bean, with a fixed staff type literal.
                        map.put("onOffState", String.valueOf(1));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "员工");
                        // Unlike the other actions here, the switch goes through the presenter
                        // instead of calling ApiRetrofit directly.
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
                /*水表关*/
                if (data.getOnOffState() < 1) {
                    return;
                }
                // Reached only when onOffState is 1 or more; the request below asks for state "0".
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduanshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "watermeterSwitch");
                        map.put("onOffState", String.valueOf(0));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "员工");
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

    /*设置公摊*/
    private void settingPooled(final String pidno, int pooledType) {
        // Maps the sheet's 0/1 to the request's "1"/"2", so 0 becomes "1" and 1 becomes "2".
        final String pooledType1 = pooledType == 0 ? "1" : "2";/*0手动，1自动*/

        /*判断公摊子水表数量*/
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "checkPooledAmount");
        map.put("nfrom", "watermeter");
        map.put("pidno", pidno);
        map.put("pooledType", pooledType1);
        // Asks the server whether pooling is allowed before opening the selection screen.
        ApiRetrofit.getInstance().getApiService().baseModel(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel val) throws Exception {
                        return val;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel ret) throws Exception {
                        // Only result "1" opens StaffWatermeterSelectPooled with the same pidno
                        // and pooledType. Any other result shows the server message and stays on
                        // this page.
                        if ("1".equals(ret.getResult())) {
                            /*可以进入公摊操作*/
                            intent = new Intent(mContext, StaffWatermeterSelectPooled.class);
                            intent.putExtra("pidno", pidno);
                            intent.putExtra("pooledType", pooledType1);
                            startActivityForResult(intent, 1);
                        } else {
                            showToast(ret.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showToast(getString(R.string.wangluoyichang));
                    }
                });
    }

    @Override
    protected void initData() {

        // Re-read on every refresh, so polling, pull-down and child results all query the meter
        // this activity was started for.
        device = getIntent().getStringExtra("device");
        if (MyCheck.isNull(device)) {
            // Without a device there is nothing to load, so the activity closes instead of sending
            // a request.
            finish();
        } else {
            /*请求水表详情*/
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffWatermeterDetail");
            map.put("device", device);
            // The response arrives in onSuccess.
            mPresenter.staffWatermeterDetail(map);
        }
    }

    @Override
    public void onSuccess(final BaseModel<WatermeterBean> ret) {
        // Only result "1" replaces data and redraws. Any other result shows the message and keeps
        // the previous bean and screen.
        if ("1".equals(ret.getResult())) {
            data = ret.getData();/*其他地方需要使用个别数据，暂存*/
            setView(data);/*显示数据*/
        } else {
            showToast(ret.getMsg());
        }
    }

    @Override
    public void onWatermeterSwitchSuccess(BaseModel ret) {
        if ("1".equals(ret.getResult())) {
            // Flips the local state instead of reloading; for example, onOffState 1 becomes 0 and
            // setView then shows the off icons. data is non-null here because both switch clicks
            // require it.
            if (data.getOnOffState() > 0) {
                data.setOnOffState(0);
            } else {
                data.setOnOffState(1);
            }
            setView(data);
        } else {
            // The switch request failed, so the local state is left as it was.
            showToast(ret.getMsg());
        }
    }

    /*设置页面数据*/
    private void setView(WatermeterBean data) {

        // Same joined village-and-title string used as the keyword for the list screens.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());/*显示地址后面*/
        tvPattern.setText(MyMeter.getWatermeterPattern(mContext, data));/*设置水表类型后面*/
        // getTonnage() must hold at least eight characters, because each cell takes one fixed
        // position. For example, "00012345" fills the cells with 0,0,0,1,2,3,4,5, and a shorter
        // string throws StringIndexOutOfBoundsException.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));/*水表表码第一个字符*/
        tvTonnage2.setText(data.getTonnage().substring(1, 2));/*水表表码第二个字符*/
        tvTonnage3.setText(data.getTonnage().substring(2, 3));/*水表表码第三个字符*/
        tvTonnage4.setText(data.getTonnage().substring(3, 4));/*水表表码第四个字符*/
        tvTonnage5.setText(data.getTonnage().substring(4, 5));/*水表表码第五个字符*/
        tvTonnage6.setText(data.getTonnage().substring(5, 6));/*水表表码第六个字符*/
        tvTonnage7.setText(data.getTonnage().substring(6, 7));/*水表表码第七个字符*/
        tvTonnage8.setText(data.getTonnage().substring(7, 8));/*水表表码第八个字符*/

        /*水表异常状态显示*/
        if (data.getNowTime() <= data.getUpdateTime() + BaseContent.netWorkTime && data.getAnomalyState() <= 0) {
            // The OK icon needs both an online meter and anomalyState of 0 or below. If either
            // test fails, the error icon is shown.
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);/*水表正常*/
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);/*水表异常*/
        }

        /*开关状态显示*/
        if (data.getOnOffState() < 1) {
            // Any onOffState below 1, including negatives, is drawn as water off; the switch
            // clicks use the same threshold.
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);/*红色断水*/
            tvOutage.setImageResource(R.mipmap.ic_state_err);/*断水图标*/
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);/*开关断水红色点*/
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);/*绿色通水*/
            tvOutage.setImageResource(R.mipmap.ic_state_ok);/*通水图标*/
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);/*开关通水绿色点*/
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
        }

        /*网络状态状态显示*/
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            // Offline means the last update is older than netWorkTime. For example, if netWorkTime
            // were 600 with updateTime 1000, a nowTime of 1700 exceeds 1600 and shows offline,
            // while 1600 still counts as online.
            tvNetwork.setImageResource(R.mipmap.ic_state_err);/*离线异常*/
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);/*离线异常*/
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1)+"<font color=\"#FF5B00\">"+getString(R.string.zb_lixian)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*离线未抄表*/
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);/*在线正常*/
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);/*在线正常*/
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1)+"<font color=\"#FF5B00\">"+getString(R.string.zb_zaixian)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*在线已抄表*/
        }
        // getLastUpdateTime() is inserted into the HTML as it arrives, with no formatting here.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1)+"<font color=\"#FF5B00\">"+data.getLastUpdateTime()+"</font>", Html.FROM_HTML_MODE_COMPACT));/*最后抄表时间*/

        /*故障状态状态显示*/
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);/*超量异常*/
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);/*正常*/
        }

        /*计算要保留两位小数位*/
        String useTonnage = MyCheck.trimZero(df.format(data.getUseTonnage()));/*已用水量吨，保留两位后去除末尾.00*/
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));/*已扣费，保留两位后去除末尾.00*/
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));/*余额，保留两位后去除末尾.00*/

        // The meter number and the three formatted amounts are placed inside font tags and then
        // parsed by Html.fromHtml with compact mode.
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1)+"<font color=\"#000000\">"+data.getIdno()+"</font>", Html.FROM_HTML_MODE_COMPACT));/*水表编号*/
        tvUseTonnage.setText(Html.fromHtml(getString(R.string.zb_yiyongshui_1)+"<font color=\"#000000\">"+useTonnage+"</font><font color=\"#646464\">吨</font>", Html.FROM_HTML_MODE_COMPACT));/*总用水量*/
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1)+"<font color=\"#000000\">"+usePrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*总扣费*/
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1)+"<font color=\"#000000\">"+excessPrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*总余额*/

        /*设置有子水表*/
        if (data.getSublevel() > 0) {
            // The pooled totals are read and formatted only when the meter has sub-meters;
            // otherwise the whole section is hidden.
            String usePooledTonnage = MyCheck.trimZero(df.format(data.getUsePooledTonnage()));/*公用水量*/
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));/*公扣费*/
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledTonnage.setText(Html.fromHtml(getString(R.string.zb_gongyongshui_1)+"<font color=\"#000000\">"+usePooledTonnage+"</font><font color=\"#646464\">"+getString(R.string.zb_unitdun)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*公用水量*/
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1)+"<font color=\"#000000\">"+usePooledPrice+"</font><font color=\"#646464\">"+getString(R.string.zb_unityuan)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*公扣费*/
        } else {
            tvSublevel.setVisibility(View.GONE);
        }

        /* 信号强度*/
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            // The signal row appears only when diverse is 2 or 4; for other values it is hidden.
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            if (data.getSignals() <= 10) {
                // Thresholds are inclusive at the top. For example, 10 gives the first image, 18
                // the third, 25 the fourth, and 26 the fifth.
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_1);/*<= 10*/
            } else if (data.getSignals() > 10 && data.getSignals() <= 15) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_2);/*>10  <=15*/
            } else if (data.getSignals() > 15 && data.getSignals() <= 20) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_3);/*>15  <=20*/
            } else if (data.getSignals() > 20 && data.getSignals() <= 25) {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_4);/*>20  <=25*/
            } else {
                tvSignalsImg.setImageResource(R.mipmap.ic_signals_5);/*>25*/
            }
        } else {
            tvSignals.setVisibility(View.GONE);
        }

        /*查看水表类型*/
        if (data.getPattern() == 2) {
            // Same pattern numbers as the click handler: 2 and 1 get their own labels, and every
            // other value falls to the last one.
            tvPattern1.setText(getString(R.string.zb_gongtan_0));/*公摊*/
        } else if (data.getPattern() == 1) {
            tvPattern1.setText(getString(R.string.zb_keyong_0));/*合租*/
        } else {
            tvPattern1.setText(getString(R.string.zb_ziyong_0));/*自用*/
        }

        if (data.getHasLadder() > 0) {
            /*阶梯水表*/
            tvUnitPrice.setVisibility(View.GONE);/*隐藏普通单价*/
            // In ladder mode, the single price is replaced by a row of tier prices and a row of
            // tier boundaries, and the ladder history entry is shown.
            tvStage.setVisibility(View.VISIBLE);/*显示阶梯水表*/
            tvUseladder.setVisibility(View.VISIBLE);/*显示查看阶梯沿革*/

            // The pressure is shown only above 0.2; at exactly 0.2 it is hidden. In this branch,
            // tvUnit is shown or hidden together with it.
            if (data.getPressure() > 0.2) {
                tvPressure.setVisibility(View.VISIBLE);
                tvPressure.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_shuiya_1)+"</font><font color=\"#FF5B00\">"+data.getPressure()+getString(R.string.zb_unitmpa)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*水压*/
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvPressure.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            }

            /*阶梯数据*/
            tvStagePrice.setText(getString(R.string.zb_unityuan_1)+data.getUnitPrice()+"/"+getString(R.string.zb_unitdun));
            // The first tier always starts at "0.00"; the boundaries of later tiers come from
            // stage1 and stage2.
            tvStageLadder.setText("0.00"+getString(R.string.zb_unitdun));

            /*二阶*/
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                // unitPrice1 must be a numeric string or parseFloat throws. A positive second
                // price adds a separator and a second tier; for example, prices 3 and 4.5 with
                // stage1 10 read "3/…  | 4.5/…" and "0.00… | 10…".
                tvStagePrice.setText(tvStagePrice.getText()+" <font color=\"#000000\">|</font> "+getString(R.string.zb_unityuan_1)+data.getUnitPrice1()+"/"+getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText()+" <font color=\"#000000\">|</font> "+data.getStage1()+getString(R.string.zb_unitdun));
            }

            /*三阶*/
            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText()+" <font color=\"#000000\">|</font> "+getString(R.string.zb_unityuan_1)+data.getUnitPrice2()+"/"+getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText()+" <font color=\"#000000\">|</font> "+data.getStage2()+getString(R.string.zb_unitdun));
            }
            /*解析拼接好的HTML*/
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()), Html.FROM_HTML_MODE_COMPACT));
            // The tags are built up as plain text and parsed once at the end. Appending to an
            // already parsed Spanned with + would turn it back into a plain String and lose its
            // styling.
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()), Html.FROM_HTML_MODE_COMPACT));

        } else {
            /*普通水表*/
            tvStage.setVisibility(View.GONE);
            // In ordinary mode the unit row is always visible, and only the pressure line depends
            // on the 0.2 threshold.
            tvUnit.setVisibility(View.VISIBLE);
            tvUnitPrice.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.GONE);

            /*显示水价*/
            tvUnitPrice.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_shuijia_1)+"</font><font color=\"#FF5B00\">"+getString(R.string.zb_unityuan_1)+""+data.getUnitPrice()+"/"+getString(R.string.zb_unitdun)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*水价*/

            if (data.getPressure() > 0.2) {
                tvPressure.setVisibility(View.VISIBLE);
                tvPressure.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_shuiya_1)+"</font><font color=\"#FF5B00\">"+data.getPressure()+getString(R.string.zb_unitmpa)+"</font>", Html.FROM_HTML_MODE_COMPACT));/*水压*/
                tvPressure.setGravity(Gravity.RIGHT);/*只有单位的单价才会右边调整*/
            } else {
                tvPressure.setVisibility(View.GONE);
            }
        }

        /*只有管理员才显示管控按钮*/
        if ("管理员".equals(data.getStaffType())) {
            // The management box appears only when getStaffType() equals the literal compared
            // here; any other value, including null, hides it.
            tvManageBox.setVisibility(View.VISIBLE);
        } else {/*普通员工不显示管控按钮*/
            tvManageBox.setVisibility(View.GONE);
        }

        /*是否有充值设备*/
        if (data.getHasCharger() > 0) {
            // A meter with a charger switches to the second button bar and its own copies of the
            // finance and Bluetooth/network buttons. The matching ids in the click handler open
            // the same screens.
            tvManage1.setVisibility(View.VISIBLE);/*带充值管控按钮*/
            tvManage.setVisibility(View.GONE);/*隐藏普通按钮栏*/
            tvCzjl2.setVisibility(View.VISIBLE);/*显示带充值的控制按钮*/
            tvCzjl1.setVisibility(View.GONE);/*隐藏不带充值的控制按钮*/
            tvLylw2.setVisibility(View.VISIBLE);/*显示带充值的控制按钮*/
            tvLylw1.setVisibility(View.GONE);/*隐藏不带充值的控制按钮*/
        } else {
            // This branch changes only the two bars. The visibility of tvCzjl1/2 and tvLylw1/2 is
            // left as the layout or an earlier call set it.
            tvManage.setVisibility(View.VISIBLE);/*显示普通按钮*/
            tvManage1.setVisibility(View.GONE);/*隐藏带充值普通按钮*/
        }

        /*是否有管理权点*/
        if (data.getHasAdmin() > 0) {
            // The pooled toggle button's label follows getHasPooled(), the same flag the tv_swgt
            // click uses to choose its prompt.
            tvAdmin.setVisibility(View.VISIBLE);/*带管理按钮*/
            /*是否属于公摊模式*/
            if (data.getHasPooled() > 0) {
                tvSwgt.setText(getString(R.string.zb_quxiaogongtan));
            } else {
                tvSwgt.setText(getString(R.string.zb_sheweigongtan));
            }
        } else {
            tvAdmin.setVisibility(View.GONE);/*隐藏管理按钮*/
        }

        /*是否有公摊*/
        if (data.getHasPooled() > 0) {
            // The no-pooled section is shown only when getHasPooled() is 0 or below.
            tvNopooled.setVisibility(View.GONE);
        } else {
            tvNopooled.setVisibility(View.VISIBLE);
        }


        /*按水表类型设置按钮文字*/
        if (data.getPattern() == 2) {
            // These labels follow the click branches. With pattern 2, tv_yhxg opens the
            // pooled-mode sheet and tv_zdds clears pooled bindings; the other patterns keep the
            // tenant and auto-shut-off actions.
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZdds.setText(getString(R.string.zb_qingchugongtan));
        } else if (data.getPattern() == 1) {
            tvYhxg.setText(getString(R.string.zb_zuketuifang));
            tvZdds.setText(getString(R.string.zb_zidongduanshui));
        } else {
            tvYhxg.setText(getString(R.string.zb_zukeruzhu));
            tvZdds.setText(getString(R.string.zb_zidongduanshui));
        }

        /*手工模式显示为手工收款*/
        if ("1".equals(data.getManual())) {
            // Matches the tv_sgsk click, which sends "1" to manual collection and everything else
            // to recharge.
            tvSgsk.setText(getString(R.string.zb_shougongshoukuan));
        } else {
            tvSgsk.setText(getString(R.string.zb_shuibiaochongzhi));
        }
    }

    @Override
    public void showLoading() {
        // The base loading display runs on every request. From the second call on, dissMissDialog
        // is called right after it, so the 15-second polling does not keep raising a loading
        // dialog.
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // A new task is created on each start. It posts itself again before loading, so one post
        // keeps the 15-second cycle going until removeCallbacks takes the pending copy.
        runnable = new Runnable() {
            @Override
            public void run() {
                /*实时更新*/
                handler.postDelayed(this, 15000);

                // Loads the detail on each tick, so changes made elsewhere appear within about 15
                // seconds.
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        /*实时更新*/
        handler.postDelayed(runnable, 15000);
        // The first poll comes 15 seconds after resume, not immediately. onStart always runs
        // before onResume, so runnable is set by then.
        super.onResume();
    }

    @Override
    protected void onPause() {
        /*停止实时更新*/
        handler.removeCallbacks(runnable);
        // The task reposts itself only from run, so removing the pending post stops polling while
        // the activity is paused.
        super.onPause();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 triggers a reload, whatever the requestCode. Activity.RESULT_OK is
        // -1, so a child that returns it does not refresh this page. The Intent parameter named
        // data hides the data field inside this method.
        if (resultCode == 1) {
            /*返回刷新*/
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检测授权相机
     */
    public boolean getCameraPermissions() {
        // Returns true only when CAMERA is already granted. Otherwise it starts the system
        // request, and the caller must not start the scanner.
        boolean isOk = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有向相机授权
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            isOk = false;
        }
        /*未授权，显示授权说明*/
        if (!isOk) {
            // The explanation banner lasts 86400000 ms, which is 24 hours, so it effectively stays
            // up until Alerter.hide runs in onRequestPermissionsResult.
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000)
                    .show();
        }
        return isOk;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go straight to the superclass. For the camera request, the banner is
        // hidden whatever the user chose.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            // Android passes an empty grantResults array when the request is interrupted, so the
            // length check comes before reading index 0. Index 0 is the only one because a single
            // permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                /*用户已授权*/
                intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "staffChangeWatermeter");
                // data is non-null here, because the permission request is made only from the
                // device-change sheet, which the null check in onClick guards, and data is never
                // cleared.
                intent.putExtra("device", data.getDevice());
                startActivityForResult(intent, REQUEST_SCAN);/*返回扫码地址*/
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every id bound above and every id listed in @OnClick.
        return R.layout.staff_watermeter_detail;
    }
}
