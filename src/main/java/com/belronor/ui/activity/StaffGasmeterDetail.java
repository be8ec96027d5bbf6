/*
 * Shows one gas meter's detail screen for staff and carries out its actions. initData reads the
 * device extra and asks the presenter for the detail. onSuccess stores the returned GasmeterBean
 * in data, and setView paints the readings, status icons and prices and sets which action rows are
 * visible. onClick reads data and device to open other screens, show confirm dialogs or call the
 * server directly through ApiRetrofit, and many of these actions end by calling initData again. A
 * Handler runnable re-runs initData every 15 seconds while the activity is resumed, and a
 * pull-down refresh does the same.
 */
package com.belronor.ui.activity;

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
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.mvp.StaffGasmeterDetailPresenter;
import com.belronor.ui.mvp.StaffGasmeterDetailView;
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

/**
 * The presenter made in createPresenter answers through the view callbacks onSuccess and
 * onGasmeterSwitchSuccess. The activity is also the click listener bound by the OnClick annotation
 * below.
 */
public class StaffGasmeterDetail extends BaseActivity<StaffGasmeterDetailPresenter> implements StaffGasmeterDetailView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_use_stere)
    TextView tvUseStere;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    /**
     * tvStere1 through tvStere8 each show one character of the meter reading string, left to
     * right, and setView fills them.
     */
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
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_leakage)
    TextView tvLeakage;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_use_pooled_stere)
    TextView tvUsePooledStere;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;
    /**
     * initView hides this box, and setView shows it only when the staff type equals a fixed
     * literal.
     */
    @BindView(R.id.tv_manage_box)
    LinearLayout tvManageBox;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_gas_img)
    ImageView tvGasImg;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_network)
    ImageView tvNetwork;
    @BindView(R.id.tv_network_img)
    ImageView tvNetworkImg;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;


    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;

    @BindView(R.id.tv_ghqb)
    TextView tvGhqb;
    @BindView(R.id.tv_xgqb)
    TextView tvXgqb;
    @BindView(R.id.tv_qkqb)
    TextView tvQkqb;
    @BindView(R.id.tv_qbewm)
    TextView tvQbewm;
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_swgt)
    TextView tvSwgt;
    @BindView(R.id.tv_swcqz)
    TextView tvSwcqz;
    @BindView(R.id.tv_zddq)
    TextView tvZddq;
    @BindView(R.id.tv_qxcqz)
    TextView tvQxcqz;


    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;
    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;


    /**
     * Runs the 15-second polling runnable and the delayed refresh after cancelling charging, both
     * on the thread that created the activity.
     */
    private Handler handler = new Handler();
    /**
     * Built in onStart, posted in onResume and removed in onPause, so polling runs only while the
     * screen is in the foreground.
     */
    private Runnable runnable;

    /**
     * Starts false and turns true after the first showLoading call, so only the first load keeps
     * its loading dialog; every later load dismisses it at once.
     */
    private boolean showLoad = false;

    /**
     * Shared by every navigation branch and by the permission callback; each branch overwrites it
     * before starting an activity.
     */
    private Intent intent = null;

    /**
     * Request code for both scan replacement and manual replacement; onActivityResult ignores
     * request codes and refreshes on result code 1 alone.
     */
    private static final int REQUEST_SCAN = 0;

    /**
     * onRequestPermissionsResult matches this code to finish the camera flow that
     * getCameraPermissions started.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * initData reloads it from the launching intent on each call. Most child screens and direct
     * server calls receive it as their device value.
     */
    private String device = "";

    /**
     * Stays null until the first successful detail response. onGasmeterSwitchSuccess also flips
     * its on/off state locally.
     */
    private GasmeterBean data;
    /**
     * Holds the most recently built dialog. Every listener dismisses through this field, so a
     * listener closes whichever dialog was assigned last.
     */
    CustomDialog customDialog;

    /**
     * Labels for the bottom sheet being built; each sheet replaces the list.
     */
    private List<String> names;

    @Override
    protected StaffGasmeterDetailPresenter createPresenter() {
        // Hands this activity to the presenter as its view, so results arrive in onSuccess and
        // onGasmeterSwitchSuccess.
        return new StaffGasmeterDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Default label for the payment row until setView picks one from the manual flag.
        tvSgsk.setText(getString(R.string.zb_qibiaochongzhi));

        rltBack.setVisibility(View.VISIBLE);
        // setView shows or hides tvManageBox later; it does not touch tvSwcqz or tvQxcqz.
        tvManageBox.setVisibility(View.GONE);
        tvSwcqz.setVisibility(View.GONE);
        tvQxcqz.setVisibility(View.GONE);

        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, so the gesture never calls the empty onPullUpToRefresh.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator closes right away, before the response arrives, and
                // initData then fetches again.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });


    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_sgsk, R.id.tv_ghqb, R.id.tv_ghqb1, R.id.tv_lylw, R.id.tv_lylw1,
            R.id.tv_lylw2, R.id.tv_xgqb, R.id.tv_xgqb1, R.id.tv_dskg, R.id.tv_czjl1, R.id.tv_czjl2, R.id.tv_czjl,
            R.id.tv_errlog, R.id.tv_useladder, R.id.tv_uselog, R.id.tv_switch_on, R.id.tv_switch_off, R.id.tv_yhxg,
            R.id.tv_zddq, R.id.tv_qxcq, R.id.tv_cqewm, R.id.tv_qbewm, R.id.tv_qkqb, R.id.tv_qxcqz, R.id.tv_swcqz,
            R.id.tv_swgt})
    public void onClick(View v) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = v.getId();
        // Back, use log, the three Bluetooth buttons, modify meter and cancel charging pass this
        // check because their branches use only device or nothing.
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgqb && id != R.id.tv_xgqb1 && id != R.id.tv_qxcq) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_sgsk://收气钱等
                // When hasUnify is above 0, only an information dialog appears, with its cancel
                // button hidden, and the branch returns before any screen opens.
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    return;
                }
                // A manual flag equal to the string "1" opens StaffGasmeterControlSgsk; any other
                // value, including null, opens UserGasmeterPay. Both use request code 1, so a
                // returned result code 1 refreshes the detail.
                if ("1".equals(data.getManual())) {
                    intent = new Intent(mContext, StaffGasmeterControlSgsk.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                } else {
                    intent = new Intent(mContext, UserGasmeterPay.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_ghqb://更换气表
            case R.id.tv_ghqb1://更换气表1
                // Sheet position 0 is scan replacement and position 1 is manual replacement, in
                // the order added here.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));
                names.add(getString(R.string.zb_shoudonggenhuan));
                MySheet.sheetDialog(StaffGasmeterDetail.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // With the isXiaoMi flag set, the scanner opens without a
                                // permission check. Otherwise getCameraPermissions must return
                                // true. When it returns false, onRequestPermissionsResult starts
                                // the same intent later if permission is granted.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "staffChangeGasmeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "staffChangeGasmeter");
                                        intent.putExtra("device", data.getDevice());
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                // Manual replacement passes the current device as oldDevice, not
                                // as the device extra that the scanner path uses.
                                intent = new Intent(mContext, StaffGasmeterChange.class);
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }

                    }
                }, names);
                break;
            case R.id.tv_cqewm://充气二维码
            case R.id.tv_qbewm://气表二维码
                // Both QR buttons open the same screen. The room extra joins village title and
                // title with no separator, so "A" and "101" give "A101".
                intent = new Intent(mContext, GasmeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());
                intent.putExtra("room", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_swgt:
                // The message depends on hasPooled, but confirming sends the same
                // staffSettingPooledGasmeter request in both cases.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(data.getHasPooled() > 0 ? R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma : R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("do", "staffSettingPooledGasmeter");
                        paramsMap.put("device", device);
                        // The request runs on the io scheduler and its result returns on the main
                        // thread. On success the detail is fetched again before the server message
                        // is shown; an error is only printed.
                        ApiRetrofit.getInstance().getApiService().baseModel(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
            case R.id.tv_qxcq://取消充气
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaochongqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("do", "staffGasmeterCancelCharger");
                        paramsMap.put("device", device);
                        // Confirming sends staffGasmeterCancelCharger for device. The map step
                        // returns its input unchanged, so the subscriber receives the server model
                        // as sent.
                        ApiRetrofit.getInstance().getApiService().baseModel(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
                            @Override
                            public BaseModel apply(BaseModel result) throws Exception {
                                return result;
                            }
                        }).subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel result) throws Exception {
                                showToast(result.getMsg());
                                // After a success the refresh waits 1500 ms on the shared handler.
                                // On error the refresh runs immediately after a network-error
                                // toast.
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
            case R.id.tv_lylw://蓝牙联网
            case R.id.tv_lylw1://蓝牙联网1
            case R.id.tv_lylw2://蓝牙联网2
                // All three Bluetooth buttons open the same screen with the gasmeter source and
                // the device; setView decides which of them is visible.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "gasmeter");
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_czjl:
            case R.id.tv_czjl1:
            case R.id.tv_czjl2:
                // The finance, error log and ladder lists are searched by the joined village title
                // and title. Only the finance list is started for a result.
                intent = new Intent(mContext, StaffGasmeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_errlog:
                intent = new Intent(mContext, StaffGasmeterErrlogList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_useladder:
                intent = new Intent(mContext, StaffGasmeterLadderList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_xgqb://修改气表
            case R.id.tv_xgqb1://修改气表1
                intent = new Intent(mContext, StaffGasmeterControlXgqb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_switch_on://合闸
                // Switching on goes ahead only when onOffState is 0 or below; any value above 0
                // returns without a dialog.
                if (data.getOnOffState() > 0) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("do", "gasmeterSwitch");
                        // The request asks for state 1 and takes device and idno from data. The
                        // presenter's answer goes to onGasmeterSwitchSuccess, which flips the
                        // local state instead of fetching again.
                        paramsMap.put("onOffState", String.valueOf(1));
                        paramsMap.put("device", data.getDevice());
                        paramsMap.put("idno", data.getIdno());
                        // Every switch request from this screen carries this fixed type literal.
                        paramsMap.put("type", "员工");
                        mPresenter.gasmeterSwitch(paramsMap);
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
            case R.id.tv_switch_off://断闸
                // Switching off goes ahead only when onOffState is 1 or more, and its request asks
                // for state 0.
                if (data.getOnOffState() < 1) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduanqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("do", "gasmeterSwitch");
                        paramsMap.put("onOffState", String.valueOf(0));
                        paramsMap.put("device", data.getDevice());
                        paramsMap.put("idno", data.getIdno());
                        paramsMap.put("type", "员工");
                        mPresenter.gasmeterSwitch(paramsMap);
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
            case R.id.tv_dskg://定时开关
                // Pattern 1 blocks the timer list with a toast; any other pattern opens it with
                // request code 1.
                if (data.getPattern() == 1) {
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));
                    break;
                }
                intent = new Intent(mContext, UserGasmeterTimerList.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_uselog:
                intent = new Intent(mContext, UserGasmeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_yhxg:
                // In pattern 2 the button picks a pooling mode instead of opening a screen. The
                // label matching the current pooledType, 1 or 2, gets the current-choice suffix.
                if (data.getPattern() == 2) {
                    //公摊方式选择
                    names = new ArrayList<>();

                    names.add(data.getPooledType() == 1 ? getString(R.string.zb_shoudonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")" : getString(R.string.zb_shoudonggongtan));
                    names.add(data.getPooledType() == 2 ? getString(R.string.zb_zidonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")" : getString(R.string.zb_zidonggongtan));
                    MySheet.sheetDialog(StaffGasmeterDetail.this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:
                                    // settingPooled maps sheet position 0 to pooledType 1 and
                                    // position 1 to pooledType 2.
                                    settingPooled(data.getIdno(), 0);
                                    break;
                                case 1:
                                    settingPooled(data.getIdno(), 1);
                                    break;
                            }
                        }
                    }, names);
                    break;
                } else {

                    // houseId must parse as an integer. A value above 0 sends the user to the
                    // bound house's detail screen instead of this meter's control screen; 0 or
                    // below falls through to the control screen.
                    if (Integer.parseInt(data.getHouseId()) > 0) {
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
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

                        break;
                    }
                    intent = new Intent(mContext, StaffGasmeterControlYhxg.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                    break;
                }
            case R.id.tv_zddq:
                // A pattern above 1 turns this button into a clear-pooled request for device.
                // Patterns 0 and 1 go on to the hasUnify check and then to
                // StaffGasmeterControlZddq.
                if (data.getPattern() > 1) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, String> paramsMap = new HashMap<>();
                            paramsMap.put("do", "staffClearPooledGasmeter");
                            paramsMap.put("device", device);
                            ApiRetrofit.getInstance().getApiService().baseModel(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
                                @Override
                                public BaseModel apply(BaseModel result) throws Exception {
                                    return result;
                                }
                            }).subscribe(new Consumer<BaseModel>() {
                                @Override
                                public void accept(BaseModel result) throws Exception {
                                    // Success refreshes the detail before showing the message.
                                    // Unlike cancel charging, an error here does not refresh.
                                    initData();
                                    showToast(result.getMsg());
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
                    break;
                }
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    return;
                }

                intent = new Intent(mContext, StaffGasmeterControlZddq.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Converts the sheet position to the server's pooled type and asks checkPooledAmount whether
     * this meter can pool. Only a "1" result opens StaffGasmeterSelectPooled with the same idno
     * and type; any other result shows the server message.
     */
    private void settingPooled(String idno, int pooledType) {
        // 0 becomes 1 and every other value becomes 2, so position 1 gives 2.
        pooledType = pooledType == 0 ? 1 : 2;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("do", "checkPooledAmount");
        paramsMap.put("nfrom", "gasmeter");
        paramsMap.put("pidno", idno);
        paramsMap.put("pooledType", String.valueOf(pooledType));

        // The anonymous consumer needs an effectively final copy, because pooledType is reassigned
        // above.
        int finalPooledType = pooledType;
        ApiRetrofit.getInstance().getApiService().baseModel(paramsMap).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new Function<BaseModel, BaseModel>() {
            @Override
            public BaseModel apply(BaseModel result) throws Exception {
                return result;
            }
        }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel result) throws Exception {
                if ("1".equals(result.getResult())) {
                    intent = new Intent(mContext, StaffGasmeterSelectPooled.class);
                    intent.putExtra("pidno", idno);
                    intent.putExtra("pooledType", String.valueOf(finalPooledType));
                    startActivityForResult(intent, 1);
                } else {
                    showToast(result.getMsg());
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
    protected int getLayoutId() {
        return R.layout.staff_gasmeter_detail;
    }

    @Override
    protected void initData() {
        // Reading the extra on every call makes polling, pull refresh and child-screen results all
        // query the meter this screen was opened for.
        device = getIntent().getStringExtra("device");
        // Without a device the screen closes instead of sending a request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("do", "staffGasmeterDetail");
            paramsMap.put("device", device);
            mPresenter.staffGasmeterDetail(paramsMap);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> result) {
        // Only a result of "1" replaces data and repaints. Any other result keeps the previous
        // data and view and shows the server message.
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onGasmeterSwitchSuccess(BaseModel result) {
        // On success the local onOffState is toggled: a value above 0 becomes 0, and 0 or below
        // becomes 1. The view is repainted from that without a new fetch, and the next poll
        // overwrites it with the server's value.
        if ("1".equals(result.getResult())) {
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

    /**
     * Two-decimal pattern applied before MyCheck.trimZero to used amount, charges, balance and
     * pooled figures; 12.3 first formats as "12.30".
     */
    DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Called after each successful fetch and after each switch toggle; it reads only its argument
     * and the shared formatter.
     */
    private void setView(GasmeterBean data) {
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getGasmeterPattern(mContext, data));

        // getStere must hold at least eight characters. Each cell takes one character in order, so
        // "00012345" puts 0 in the first cell and 5 in the last.
        tvStere1.setText(data.getStere().substring(0, 1));
        tvStere2.setText(data.getStere().substring(1, 2));
        tvStere3.setText(data.getStere().substring(2, 3));
        tvStere4.setText(data.getStere().substring(3, 4));
        tvStere5.setText(data.getStere().substring(4, 5));
        tvStere6.setText(data.getStere().substring(5, 6));
        tvStere7.setText(data.getStere().substring(6, 7));
        tvStere8.setText(data.getStere().substring(7, 8));

        // The overall status is OK only when nowTime is within BaseContent.netWorkTime of
        // updateTime and anomalyState is 0 or below. With updateTime 1000 and netWorkTime 600,
        // nowTime 1600 passes and 1601 fails.
        if (data.getNowTime() <= data.getUpdateTime() + BaseContent.netWorkTime && data.getAnomalyState() <= 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }

        // An onOffState below 1 counts as off: the gas and outage icons show an error, the off
        // button turns red and the on button gray. Otherwise the on button turns green and the off
        // button gray.
        if (data.getOnOffState() < 1) {
            tvGasImg.setImageResource(R.mipmap.ic_gas_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);


            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
        } else {
            tvGasImg.setImageResource(R.mipmap.ic_gas_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);

            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);

        }
        // Online status uses the same time window as the status icon but ignores anomalyState.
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

        // The overload icon depends on anomalyState alone.
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }
        // Below, st and sp are reused for the pooled figures once the own-use rows are filled.
        String st = MyCheck.trimZero(df.format(data.getUseStere()));
        String sp = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));

        tvIdno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUseStere.setText(Html.fromHtml(getString(R.string.zb_yiyongqi_1) + "<font color=\"#000000\">" + st + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + sp + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        // The pooled row is shown only while sublevel is above 0.
        if (data.getSublevel() > 0) {
            st = MyCheck.trimZero(df.format(data.getUsePooledStere()));
            sp = MyCheck.trimZero(df.format(data.getUsePooledPrice()));

            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledStere.setText(Html.fromHtml(getString(R.string.zb_gongyongqi_1) + "<font color=\"#000000\">" + st + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + sp + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSublevel.setVisibility(View.GONE);
        }

        // The signal row shows only for diverse values 2 and 4.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            // Signal buckets are 10 or less, above 10 to 15, above 15 to 20, above 20 to 25, and
            // above 25; a value of 18 picks the third icon.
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

        // Patterns 2, 1 and any other value each get their own label, and the same three-way split
        // sets the button labels further down.
        if (data.getPattern() == 2) {
            tvPattern1.setText(getString(R.string.zb_gongtan_0));
        } else if (data.getPattern() == 1) {
            tvPattern1.setText(getString(R.string.zb_keyong_0));
        } else {
            tvPattern1.setText(getString(R.string.zb_ziyong_0));
        }

        // With a ladder the single price row is hidden and the stage rows list each tier. tvUnit
        // then shows only when a leak is reported.
        if (data.getHasLadder() > 0) {
            tvUnitPrice.setVisibility(View.GONE);
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);


            if (data.getLeakage() > 0) {
                tvLeakage.setVisibility(View.VISIBLE);
                tvLeakage.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_jingbao_1) + "</font><font color=\"#FF5B00\">" + getString(R.string.zb_ranqixielou) + "</font>", Html.FROM_HTML_MODE_COMPACT));
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvLeakage.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            }

            // The tier strings are built as plain text containing font tags and are converted with
            // Html.fromHtml only after every tier is added. Converting earlier would make the
            // later getText calls return rendered text without the tags.
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitfang));
            // The first tier always starts at 0.00, and each later tier adds its start stage next
            // to its price. For example, unitPrice 3 and unitPrice1 3.5 with stage1 100 list
            // prices 3 and 3.5 against 0.00 and 100.
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitfang));

            // unitPrice1 and unitPrice2 must parse as floats, and a tier is listed only when its
            // price is above 0.
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitfang));
            }
            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitfang));
            }


            tvStagePrice.setText(Html.fromHtml(tvStagePrice.getText() + "", Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(tvStageLadder.getText() + "", Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Without a ladder the flat price row shows and tvUnit stays visible; a reported leak
            // is right-aligned in it.
            tvStage.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);

            tvUnitPrice.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.GONE);

            tvUnitPrice.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_qijia_1) + "</font><font color=\"#FF5B00\">" + getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitfang) + "</font>", Html.FROM_HTML_MODE_COMPACT));

            if (data.getLeakage() > 0) {
                tvLeakage.setVisibility(View.VISIBLE);
                tvLeakage.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_jingbao_1) + "</font><font color=\"#FF5B00\">" + getString(R.string.zb_ranqixielou) + "</font>", Html.FROM_HTML_MODE_COMPACT));
                tvLeakage.setGravity(Gravity.RIGHT);
            } else {
                tvLeakage.setVisibility(View.GONE);
            }
        }

        // The management box appears only when staffType equals the fixed literal; any other
        // value, including null, hides it.
        if ("管理员".equals(data.getStaffType())) {
            tvManageBox.setVisibility(View.VISIBLE);
        } else {
            tvManageBox.setVisibility(View.GONE);
        }
        // When hasCharger is above 0, the second set of management rows is used and the czjl2 and
        // lylw2 buttons show in place of czjl1 and lylw1. The else branch only swaps the two
        // containers.
        if (data.getHasCharger() > 0) {
            tvManage1.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.GONE);

            tvCzjl2.setVisibility(View.VISIBLE);
            tvCzjl1.setVisibility(View.GONE);

            tvLylw2.setVisibility(View.VISIBLE);
            tvLylw1.setVisibility(View.GONE);
        } else {
            tvManage.setVisibility(View.VISIBLE);
            tvManage1.setVisibility(View.GONE);
        }

        // Admin rows show only when hasAdmin is above 0, and the pooled button's label then
        // follows hasPooled.
        if (data.getHasAdmin() > 0) {
            tvAdmin.setVisibility(View.VISIBLE);
            if (data.getHasPooled() > 0) {
                tvSwgt.setText(getString(R.string.zb_quxiaogongtan));
            } else {
                tvSwgt.setText(getString(R.string.zb_sheweigongtan));
            }
        } else {
            tvAdmin.setVisibility(View.GONE);
        }

        // The non-pooled section is hidden for meters whose hasPooled is above 0.
        if (data.getHasPooled() > 0) {
            tvNopooled.setVisibility(View.GONE);
        } else {
            tvNopooled.setVisibility(View.VISIBLE);
        }

        // Pattern 2 relabels tvYhxg and tvZddq as the pooling actions that onClick carries out for
        // that pattern.
        if (data.getPattern() == 2) {
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZddq.setText(getString(R.string.zb_qingchugongtan));
        } else if (data.getPattern() == 1) {
            tvYhxg.setText(getString(R.string.zb_zuketuifang));
            tvZddq.setText(getString(R.string.zb_zidongduanqi));
        } else {
            tvYhxg.setText(getString(R.string.zb_zukeruzhu));
            tvZddq.setText(getString(R.string.zb_zidongduanqi));
        }


        // The label follows the same manual check that onClick uses to choose the payment screen.
        if ("1".equals(data.getManual())) {
            tvSgsk.setText(getString(R.string.zb_shougongshoukuan));
        } else {
            tvSgsk.setText(getString(R.string.zb_qibiaochongzhi));
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // After the first call, every load, including each 15-second poll, closes the loading
        // dialog right after the base class opens it.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // The runnable schedules its next run before calling initData, so it fetches once every 15
        // seconds for as long as it stays posted.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 1000 * 15);
                initData();

            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first poll comes 15 seconds after resuming. onStart must have created the runnable
        // before this line posts it.
        handler.postDelayed(runnable, 1000 * 15);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the callbacks stops the chain, because the runnable reposts itself only while
        // it is running.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Any child screen that returns result code 1 triggers a refresh, whatever the request
        // code.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 判断是否具有相机权限，没有则申请
     */

    public boolean getCameraPermissions() {

        // Starts true and turns false once a permission request has been made; the caller opens
        // the scanner only on true.
        boolean permission = true;

        // 判断是否有 拍照权限
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing, the request is sent and an explanation banner is shown
            // with a 24-hour duration. It stays until onRequestPermissionsResult hides it.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            // 权限还没有授予，已申请权限
            permission = false;
        }

        if (!permission) {
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(1000 * 60 * 60 * 24)
                    .show();
        }

        return permission;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {

        // Only the camera request code is handled here. The banner is hidden whatever the outcome,
        // and the scanner opens only when the first grant result is granted, with the same extras
        // as the direct path.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 获得了相机权限
                intent = new Intent(mContext, CaptureActivity.class);
                intent.putExtra("nfrom", "staffChangeGasmeter");
                intent.putExtra("device", data.getDevice());
                startActivityForResult(intent, REQUEST_SCAN);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
