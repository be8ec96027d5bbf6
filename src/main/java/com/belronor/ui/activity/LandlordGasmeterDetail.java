/*
 * Shows one gas meter to its landlord and lets them act on it. initData takes the "device" extra
 * and asks the presenter for the detail. onSuccess keeps the returned GasmeterBean in data, and
 * setView draws it, choosing which panels, labels and buttons appear. onClick sends each tap to
 * another screen, to a confirm dialog that posts a "do" request through ApiRetrofit and mostly
 * reloads, or to the presenter's gas switch, whose success flips the cached on/off state. Reloads
 * come from a 15-second handler loop while resumed, from pull-down, from child screens returning
 * result code 1, and after several requests; most taps do nothing until data has loaded.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.belronor.ui.mvp.LandlordGasmeterDetailPresenter;
import com.belronor.ui.mvp.LandlordGasmeterDetailView;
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

/**
 * Serves as the presenter's view: createPresenter hands this activity to the presenter, and its
 * results come back through onSuccess and onGasmeterSwitchSuccess. The class is also the click
 * listener, so one onClick covers every bound button.
 */
public class LandlordGasmeterDetail extends BaseActivity<LandlordGasmeterDetailPresenter>
        implements LandlordGasmeterDetailView, View.OnClickListener{

    /**
     * The views below are bound by ButterKnife from the layout that getLayoutId returns, so each
     * id has to exist in that layout.
     */
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
    /**
     * tvStere1 to tvStere8 each hold one character of the reading string, filled by position in
     * setView.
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
    @BindView(R.id.tv_swgt)
    TextView tvSwgt;
    @BindView(R.id.tv_qxcqz)
    TextView tvQxcqz;
    @BindView(R.id.tv_qxfz)
    TextView tvQxfz;
    @BindView(R.id.tv_srfz)
    TextView tvSrfz;
    @BindView(R.id.tv_qbewm)
    TextView tvQbewm;
    @BindView(R.id.tv_zddq)
    TextView tvZddq;
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;

    /**
     * These containers are shown or hidden by setView from the bean's flags. tvAdmin follows
     * hasAdmin, tvSignals follows diverse, tvUnit and tvStage follow hasLadder and leakage,
     * tvSublevel follows sublevel, and tvManage and tvManage1 follow hasCharger.
     */
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    @BindView(R.id.tv_ghqb)
    TextView tvGhqb;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;
    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    @BindView(R.id.tv_xgqb)
    TextView tvXgqb;
    @BindView(R.id.tv_qkqb)
    TextView tvQkqb;
    @BindView(R.id.tv_idno)
    TextView tvIdno;

    /**
     * These status icons switch between an ok and an err image; setView picks them from the time
     * and state fields of the bean.
     */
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
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_overload)
    ImageView tvOverload;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_leakage)
    TextView tvLeakage;
    @BindView(R.id.tv_use_stere)
    TextView tvUseStere;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_use_pooled_stere)
    TextView tvUsePooledStere;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    /**
     * Pull-down container; initView lets it pull only from the top and reload on release.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    /**
     * Visible only while hasPooled is 0 or less, that is while the meter is not a pooled meter.
     */
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;

    /**
     * Shared by every launch in the class, including the anonymous listeners; each branch builds a
     * new Intent into it just before starting, so it only ever holds the last one.
     */
    private Intent intent = null;
    /**
     * Stays false until the first showLoading call; from then on each showLoading closes its
     * dialog right away.
     */
    private boolean showLoad = false;
    /**
     * Created along with the activity on the main thread, so the 15-second refresh and the 1500 ms
     * reload both run on that thread and can touch views.
     */
    private Handler handler = new Handler();
    /**
     * Meter id from the "device" extra, read again on every initData call; several requests send
     * it even before data has loaded.
     */
    private String device = "";
    /**
     * Last successful detail result. It is null until the first one arrives and stays unchanged
     * when a later reply's result is not "1".
     */
    private GasmeterBean data;
    /**
     * Two-decimal pattern for usage and money figures; for example 3.456 formats as "3.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * One reference shared by all confirm dialogs. Each branch replaces it, and the button
     * listeners dismiss whichever dialog it points to when they are pressed.
     */
    CustomDialog customDialog;
    CustomChargerDialog  customChargerDialog;
    /**
     * mobile and pooled keep the last values typed into the income-share dialog, even rejected
     * ones, so the next dialog opens prefilled; pooled starts as "1".
     */
    String mobile = "";
    String pooled = "1";
    /**
     * Self-reposting refresh task; onStart rebuilds it, onResume posts it and onPause removes it.
     */
    private Runnable runnable;
    /**
     * Entries for the bottom sheets, rebuilt for each sheet; the sheet listener reads positions in
     * the same order the entries are added.
     */
    private List<String> names;

    /**
     * Request code for both the scanner and the manual change screen; onActivityResult looks only
     * at the result code, not at this value.
     */
    private static final int REQUEST_SCAN = 0;
    /**
     * Marks the camera permission request so that onRequestPermissionsResult can pick it out.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;

    /**
     * Ties a new presenter to this activity as its LandlordGasmeterDetailView.
     */
    @Override
    protected LandlordGasmeterDetailPresenter createPresenter() {
        return new LandlordGasmeterDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout that has to contain every id bound or clicked in this class.
        return R.layout.landlord_gasmeter_detail;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        //下拉刷新
        MyPullToRefresh.init(pullone);
        // Only pulling from the top is enabled, so onPullUpToRefresh never has work to do.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The listener form with separate down and up callbacks is used, but only the down one
        // acts.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner closes at once, not when the reply returns; the fresh result arrives
                // later through onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

        });
    }

    /**
     * Every id listed here routes to onClick. tv_cqewm, tv_ghqb1, tv_xgqb1, tv_qxcq and tv_swcqz
     * have no field above but still have to be in the layout for binding.
     */
    @OnClick({R.id.rlt_back, R.id.tv_dskg, R.id.tv_czjl, R.id.tv_errlog, R.id.tv_uselog, R.id.tv_useladder,
            R.id.tv_cqewm, R.id.tv_qbewm, R.id.tv_ghqb, R.id.tv_ghqb1, R.id.tv_qkqb, R.id.tv_qxcq, R.id.tv_sgsk,
            R.id.tv_xgqb, R.id.tv_xgqb1, R.id.tv_zddq,R.id.tv_yhxg, R.id.tv_swgt, R.id.tv_swcqz, R.id.tv_qxcqz, R.id.tv_qxfz, R.id.tv_srfz,
            R.id.tv_lylw, R.id.tv_lylw1, R.id.tv_lylw2, R.id.tv_czjl1, R.id.tv_czjl2,
            R.id.tv_switch_on, R.id.tv_switch_off })
    @Override
    public void onClick(View v) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = v.getId();
        // The ids let through while data is null use only the device field or no meter fields at
        // all. A new branch that reads data has to stay out of this list. For example, tv_errlog
        // returns here before loading, while tv_uselog already opens its list.
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgqb && id != R.id.tv_xgqb1
                && id != R.id.tv_qkqb && id != R.id.tv_qxcq && id != R.id.tv_swcqz && id != R.id.tv_qxcqz && id != R.id.tv_srfz && id != R.id.tv_qxfz) {
            return;
        }
        // Branches read data directly after the guard, so each one relies on the check above.
        switch (v.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_dskg://定时开关
                // Pattern 1 blocks the timer screen with a toast; any other pattern opens it.
                if(data.getPattern() == 1){
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));
                }else {
                    intent = new Intent(mContext, UserGasmeterTimerList.class);
                    intent.putExtra("device", device);
                    // Request code 1 is not checked later; a reload happens only if the timer
                    // screen returns result code 1.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_errlog://异常日志
                intent = new Intent(mContext, LandlordGasmeterErrlogList.class);
                // The keyword joins the village title and room title with no separator, so "Block
                // A" and "101" give "Block A101"; the ladder and finance lists use the same form.
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_lylw://蓝牙联网
            case R.id.tv_lylw1:
            case R.id.tv_lylw2:
                // All three Bluetooth buttons open the same screen with nfrom "gasmeter" and the
                // device field, so they work before data loads.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "gasmeter");
                intent.putExtra("device", device);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_cqewm://充气二维码
            case R.id.tv_qbewm://气表二维码
                // Both QR buttons open one screen, passing idno, the hasCharger flag and the same
                // joined room title used for keywords.
                intent = new Intent(mContext, GasmeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());
                intent.putExtra("room", data.getVillageTitle()+data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ghqb://更换气表
            case R.id.tv_ghqb1:

                // Position 0 is the scan option and position 1 the manual one, matching the switch
                // in the listener below.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));
                names.add(getString(R.string.zb_shoudonggenhuan));
                MySheet.sheetDialog(LandlordGasmeterDetail.this, new SheetDialog.SheetDialogListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // With BaseContent.isXiaoMi set, the scanner opens without a
                                // permission check. Otherwise it opens here only if the camera is
                                // already allowed; after a fresh grant it opens from
                                // onRequestPermissionsResult instead.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordChangeGasmeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);
                                }else{
                                    // A false result means a permission request is now pending, so
                                    // nothing is launched here.
                                    boolean flag = getCameraPermissions();
                                    if (flag) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "landlordChangeGasmeter");
                                        intent.putExtra("device", data.getDevice());
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                // The manual change screen gets the meter as "oldDevice" rather
                                // than "device", under the same request code as the scanner.
                                intent = new Intent(mContext, LandlordGasmeterChange.class);
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, names);

                break;
            case R.id.tv_qkqb://清空气表
                // Clearing the meter goes through a confirmation dialog; cancel only dismisses it.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoqingkongciqibiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "landlordClearGasmeter");
                        pmarams.put("device", device);
                        // Sent through ApiRetrofit directly rather than through the presenter, so
                        // the reply is handled entirely in the consumers below.
                        ApiRetrofit.getInstance().getApiService()
                                .baseModel(pmarams)
                                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        // Passes each model through unchanged.
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {

                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        // Any reply, whatever its result field, stores "0x001"
                                        // under "result" in MyCache, shows the reply's message and
                                        // closes this screen.
                                        MyCache.setParm(mContext, "result", "0x001");
                                        showToast(baseModel.getMsg());
                                        finish();
                                    }
                                }, new Consumer<Throwable>() {

                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A failed call only prints the trace, because the dialog
                                        // has already been dismissed.
                                        throwable.printStackTrace();
                                    }
                                });

                        // Runs right after subscribing, before the reply comes back, so the dialog
                        // closes whatever the outcome.
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_czjl://充值记录
            case R.id.tv_czjl1:
            case R.id.tv_czjl2:
                // All three finance buttons open the same list keyed by the joined title, with
                // request code 1, so a child result of 1 reloads.
                intent = new Intent(mContext, LandlordGasmeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sgsk://手工受控
                    // A hasUnify above 0 shows an information dialog with its cancel button hidden
                    // and opens nothing; otherwise the manual control screen opens.
                    if (data.getHasUnify() > 0) {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        intent = new Intent(mContext, LandlordGasmeterControlSgsk.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                break;
            case R.id.tv_xgqb://修改气表
            case R.id.tv_xgqb1:
                intent = new Intent(mContext, LandlordGasmeterControlXgqb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_zddq://自动断气或清除公摊
                // Pattern 2, or any higher value, clears the pooled binding through the API.
                // Pattern 1 or lower takes the auto-cutoff path below, behind the same hasUnify
                // guard as tv_sgsk.
                if (data.getPattern() > 1) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> pmarams = new HashMap<>();
                            // Only the device field goes with this request; the server side works
                            // out the binding from it.
                            pmarams.put("do", "landlordClearPooledGasmeter");
                            pmarams.put("device", device);
                            ApiRetrofit.getInstance().getApiService()
                                    .baseModel(pmarams)
                                    .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                    .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    })
                                    .subscribe(new Consumer<BaseModel>() {

                                        @Override
                                        public void accept(BaseModel baseModel) throws Exception {
                                            // Reloads before showing the toast; the fresh data
                                            // arrives later through onSuccess.
                                            initData();
                                            showToast(baseModel.getMsg());
                                        }
                                    }, new Consumer<Throwable>() {

                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                            // On failure this request also shows the network error
                                            // message, unlike the clear-meter and pooled-meter
                                            // requests.
                                            showToast(getString(R.string.wangluoyichang));
                                        }
                                    });

                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();

                } else {
                    if (data.getHasUnify() > 0) {
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        // Reached only for pattern 1 or lower with hasUnify at 0 or less; the
                        // control screen gets the device field and request code 1.
                        intent = new Intent(mContext, LandlordGasmeterControlZddq.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_yhxg://用户相关（租客入住、租客退房、公摊设置）
                // Pattern 2 opens the pooling sheet. The entry matching pooledType (1 for the
                // first entry, 2 for the second) gets the current-choice suffix, so pooledType 2
                // marks only the second entry.
                if (data.getPattern() == 2) {
                    names = new ArrayList<>();
                    names.add(data.getPooledType() == 1 ? getString(R.string.zb_shoudonggongtan)+"("+getString(R.string.zb_dangqianxuanze)+")" : getString(R.string.zb_shoudonggongtan));
                    names.add(data.getPooledType() == 2 ? getString(R.string.zb_zidonggongtan)+"("+getString(R.string.zb_dangqianxuanze)+")" : getString(R.string.zb_zidonggongtan));
                    MySheet.sheetDialog(LandlordGasmeterDetail.this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                           switch (position) {
                               case 0:
                                   // Sheet position 0 becomes pooled type "1" and position 1
                                   // becomes "2" inside settingPooled.
                                   settingPooled(data.getIdno(), 0);
                                   break;
                               case 1:
                               settingPooled(data.getIdno(), 1);
                                   break;
                           }
                        }
                    }, names);
                } else {
                    // houseId arrives as a string and has to parse as an int. A value above 0
                    // means the meter is tied to a house, so the dialog offers LandlordLockDetail
                    // for that house instead of the tenant screen.
                    if(Integer.parseInt(data.getHouseId()) > 0){
                        customDialog = new CustomDialog(mContext)
                                .setTile(getString(R.string.zb_xiaoxitishi))
                                .setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
                        customDialog.setOnConfirmListener(getString(R.string.zb_qianwang),new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                // Opens the house screen without a request code, so returning from
                                // it does not reload this meter.
                                intent = new Intent(mContext, LandlordLockDetail.class);
                                intent.putExtra("houseId", data.getHouseId());
                                startActivity(intent);
                                customDialog.dismiss();
                            }
                        });
                        customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                            @Override
                            public void onClick(View v) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    }else {
                        // houseId 0 or less opens the tenant screen for this meter, and a child
                        // result of 1 reloads.
                        intent = new Intent(mContext, LandlordGasmeterControlYhxg.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_swgt://设为公摊表
                // The message depends on hasPooled, but the same landlordSettingPooledGasmeter
                // request is sent in both cases.
                String label = data.getHasPooled() > 0 ? getString(R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma) : getString(R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma);
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(label);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "landlordSettingPooledGasmeter");
                        pmarams.put("device", device);
                        ApiRetrofit.getInstance().getApiService()
                                .baseModel(pmarams)
                                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {

                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        // Reload first, then the reply's message; a failure only
                                        // prints the trace.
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
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_qxfz://取消分账
                // Confirms before sending the cancel-share request; the reload after success lets
                // setView swap tvQxfz back to tvSrfz once shareUid is no longer above 0.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoquxiaofenzhangma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "landlordGasmeterCancelIncomeShare");
                        pmarams.put("device", device);
                        ApiRetrofit.getInstance().getApiService()
                                .baseModel(pmarams)
                                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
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
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_srfz://收入分账
                // Opens prefilled with the last typed mobile number and ratio.
                customChargerDialog = new CustomChargerDialog(mContext)
                        .setEditMobile(mobile)
                        .setEditPooled(pooled);
                // The close button only dismisses; values typed before closing are not saved
                // because they are read only on confirm.
                customChargerDialog.setOnCloseListener("X",new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customChargerDialog.dismiss();
                    }
                });
                customChargerDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        boolean flag = true;
                        String msg = "";
                        EditText editMobile = (EditText) customChargerDialog.getEditMobile();
                        EditText editPooled = (EditText) customChargerDialog.getEditPooled();
                        // The typed values are stored in the fields before any check, so rejected
                        // input still reappears next time.
                        mobile = editMobile.getText().toString();
                        pooled = editPooled.getText().toString();
                        // The empty check comes first. Text that is not an int, such as "12.5",
                        // counts as out of range.
                        if (MyCheck.isNull(pooled)) {
                            flag = false;
                            msg = getString(R.string.zb_fenzhangbilibunengweikong);
                        }else if(parseRatio(pooled) < 1 || parseRatio(pooled) > 100){
                            flag = false;
                            msg = getString(R.string.zb_fenzhangbili199zhijian);
                        }else if (MyCheck.isNull(mobile)) {
                            flag = false;
                            msg = getString(R.string.zb_qingtianxiefenzhangshoujihao);
                        }else if(!MyCheck.isMobile(mobile)){
                            flag = false;
                            msg = getString(R.string.zb_fenzhangshoujihaogeshibuzhengque);
                        }

                        if (!flag) {
                            showToast(msg);
                            // Returns before the dismiss below, so the dialog stays open for
                            // correction.
                            return;
                        }else {
                            HashMap<String, String> pmarams = new HashMap<>();
                            pmarams.put("do", "landlordGasmeterSettingIncomeShare");
                            pmarams.put("device", device);
                            pmarams.put("mobile", mobile);
                            // The ratio goes out as the typed string, for example "50", not as the
                            // parsed int.
                            pmarams.put("pooled", pooled);
                            ApiRetrofit.getInstance().getApiService()
                                    .baseModel(pmarams)
                                    .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                    .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    })
                                    .subscribe(new Consumer<BaseModel>() {

                                        @Override
                                        public void accept(BaseModel baseModel) throws Exception {
                                            showToast(baseModel.getMsg());
                                            // Message first, then the reload that shows tvQxfz
                                            // once the server reports a shareUid.
                                            initData();
                                        }
                                    }, new Consumer<Throwable>() {

                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.printStackTrace();
                                        }
                                    });
                        }

                        // Reached only after valid input, right after the request has been sent.
                        customChargerDialog.dismiss();
                    }
                });
                customChargerDialog.show();
                break;
            case R.id.tv_qxcqz:
            case R.id.tv_swcqz://设为充气者
                // Both charger buttons send this same request at once with no confirmation, then
                // reload on any reply; a failure only prints the trace.
                HashMap<String, String> pmarams = new HashMap<>();
                pmarams.put("do", "landlordSettingChargerGasmeter");
                pmarams.put("device", device);
                ApiRetrofit.getInstance().getApiService()
                        .baseModel(pmarams)
                        .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                        .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                        .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                        .map(new Function<BaseModel, BaseModel>() {
                            @Override
                            public BaseModel apply(BaseModel baseModel) throws Exception {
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
                break;
            case R.id.tv_qxcq://取消充气者
                // Cancelling the charger asks for confirmation first.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoquxiaochongqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "landlordGasmeterCancelCharger");
                        pmarams.put("device", device);
                        ApiRetrofit.getInstance().getApiService()
                                .baseModel(pmarams)
                                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                                .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                })
                                .subscribe(new Consumer<BaseModel>() {

                                    @Override
                                    public void accept(BaseModel baseModel) throws Exception {
                                        showToast(baseModel.getMsg());
                                        // The reload waits 1500 ms on the shared handler. onPause
                                        // removes only the timer runnable, so this post still runs
                                        // after a pause; the error path reloads at once.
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
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_switch_on:
                // A state above 0 means the meter is already on, so the tap is ignored;
                // tv_switch_off does the same for a state below 1. Only a real change reaches the
                // confirm dialog.
                if(data.getOnOffState() > 0){
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerentongqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "gasmeterSwitch");
                        // The target state is sent as "1" here and "0" from the off button; device
                        // and idno come from data, and type carries the literal string shown.
                        pmarams.put("onOffState", String.valueOf(1));
                        pmarams.put("device", data.getDevice());
                        pmarams.put("idno", data.getIdno());
                        pmarams.put("type", "房东");
                        // The presenter's answer arrives in onGasmeterSwitchSuccess, which flips
                        // the cached state instead of reloading.
                        mPresenter.gasmeterSwitch(pmarams);

                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_switch_off:
                // Below 1 counts as already off, the same threshold setView uses for the off
                // images.
                if(data.getOnOffState() < 1){
                    return;
                }
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninshifouquerenduanqima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> pmarams = new HashMap<>();
                        pmarams.put("do", "gasmeterSwitch");
                        pmarams.put("onOffState", String.valueOf(0));
                        pmarams.put("device", data.getDevice());
                        pmarams.put("idno", data.getIdno());
                        pmarams.put("type", "房东");
                        mPresenter.gasmeterSwitch(pmarams);

                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(getString(R.string.zb_quxiao),new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_useladder://阶梯记录
                intent = new Intent(mContext, LandlordGasmeterLadderList.class);
                // Uses the joined title as its keyword, like the error log, and opens without a
                // request code.
                intent.putExtra("keyword", data.getVillageTitle()+data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_uselog://用气记录
                intent = new Intent(mContext, UserGasmeterUselogList.class);
                // Needs only the device field, which is why this id works before data loads.
                intent.putExtra("device", device);
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns -1 for any text Integer.parseInt rejects, so the caller's 1 to 100 test rejects it;
     * "+50" still parses to 50 and passes.
     */
    private int parseRatio(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Checks checkPooledAmount before opening the pooled meter picker. A reply with result "1"
     * opens LandlordGasmeterSelectPooled with the same pidno and type under request code 1, so a
     * child result of 1 reloads. Any other result shows its message, and a network failure shows
     * the generic error.
     */
    private void settingPooled(final String pidno, int pooledType){
        // Type 0 maps to "1" and anything else to "2"; for example sheet position 1 passes 1 and
        // sends "2".
        final String pooledTypes = pooledType == 0 ? "1" : "2";
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "checkPooledAmount");
        params.put("nfrom", "gasmeter");
        params.put("pidno", pidno);
        params.put("pooledType", pooledTypes);
        ApiRetrofit.getInstance().getApiService()
                .baseModel(params)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .unsubscribeOn(Schedulers.io()) //取消请求的时候也在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中更新UI
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                })
                .subscribe(new Consumer<BaseModel>() {

                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if("1".equals(baseModel.getResult())) {
                            intent = new Intent(mContext, LandlordGasmeterSelectPooled.class);
                            intent.putExtra("pidno", pidno);
                            intent.putExtra("pooledType", pooledTypes);
                            startActivityForResult(intent, 1);
                        }else{
                            showToast(baseModel.getMsg());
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
        // Read again on each call, so every refresh uses the launching intent's device. When
        // MyCheck.isNull reports it empty, the screen closes instead of requesting.
        device = getIntent().getStringExtra("device");
        if(MyCheck.isNull(device)){
            finish();
        }else {
            HashMap<String, String> pmarams = new HashMap<>();
            pmarams.put("do", "landlordGasmeterDetail");
            pmarams.put("device", device);
            // The reply comes back through onSuccess.
            mPresenter.landlordGasmeterDetail(pmarams);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> model) {
        // Only result "1" replaces data and redraws; otherwise data keeps the previous result and
        // the message is shown.
        if("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onGasmeterSwitchSuccess(BaseModel model) {
        if("1".equals(model.getResult())){
            // Flips the cached state without a reload: any value above 0 becomes 0, and 0 or less
            // becomes 1, so 3 turns into 0. setView then redraws the switch images and buttons.
            if(data.getOnOffState() > 0){
                data.setOnOffState(0);
            }else {
                data.setOnOffState(1);
            }
            setView(data);
        }else {
            showToast(model.getMsg());
        }
    }

    private void setView(GasmeterBean bean){
        // Title joins the village and room titles, the same form used for list keywords.
        tvTitle.setText(bean.getVillageTitle()+bean.getTitle());

        //状态
        tvPattern.setText(MyMeter.getGasmeterPattern(mContext, bean));

        //数码管
        tvStere1.setText(bean.getStere().substring(0, 1));
        // Together with tvStere1 above, each of the eight views takes one character of stere by
        // position, so stere needs at least 8 characters. For example "00012345" puts "0" in
        // tvStere1 and "5" in tvStere8; shorter text makes substring throw.
        tvStere2.setText(bean.getStere().substring(1, 2));
        tvStere3.setText(bean.getStere().substring(2, 3));
        tvStere4.setText(bean.getStere().substring(3, 4));
        tvStere5.setText(bean.getStere().substring(4, 5));
        tvStere6.setText(bean.getStere().substring(5, 6));
        tvStere7.setText(bean.getStere().substring(6, 7));
        tvStere8.setText(bean.getStere().substring(7, 8));

        //异常
        if (bean.getNowTime() <= bean.getUpdateTime() + BaseContent.netWorkTime && bean.getAnomalyState() <= 0) {
            // Shows ok only when the last report is fresh, with nowTime at most updateTime plus
            // BaseContent.netWorkTime, and anomalyState is 0 or less. A stale report alone is
            // enough for the error icon.
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        }

        //通断气状态
        if (bean.getOnOffState() < 1) {
            // onOffState below 1 counts as off: off image, red off button and gray on button. 1 or
            // more shows the on image with a green on button.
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

        //网络
        if (bean.getNowTime() > bean.getUpdateTime() + BaseContent.netWorkTime) {
            // Exact opposite of the freshness test above: once nowTime passes updateTime plus
            // netWorkTime, the meter shows offline, and the anomaly icon is in error too.
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_qibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        }
        // The last update time is shown as sent, with no formatting here.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + bean.getLastUpdateTime() + "</font>",Html.FROM_HTML_MODE_COMPACT));

        //过载
        if (bean.getAnomalyState() > 0) {
            // Overload follows anomalyState alone, with no time test.
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Each amount goes through df and then MyCheck.trimZero; for example 12.5 first becomes
        // "12.50".
        String useStere = MyCheck.trimZero(df.format(bean.getUseStere()));
        String usePrice = MyCheck.trimZero(df.format(bean.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(bean.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_qibiaohao_1) + "<font color=\"#000000\">" + bean.getIdno() + "</font>",Html.FROM_HTML_MODE_COMPACT));
        tvUseStere.setText(Html.fromHtml(getString(R.string.zb_yiyongqi_1) + "<font color=\"#000000\">" + useStere + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        // sublevel above 0 adds the shared usage and shared charge lines, formatted the same way.
        if (bean.getSublevel() > 0) {
            String usePooledStere = MyCheck.trimZero(df.format(bean.getUsePooledStere()));
            String usePooledPrice = MyCheck.trimZero(df.format(bean.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledStere.setText(Html.fromHtml(getString(R.string.zb_gongyongqi_1) + "<font color=\"#000000\">" + usePooledStere + "</font><font color=\"#646464\">" + getString(R.string.zb_unitfang) + "</font>",Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSublevel.setVisibility(View.GONE);
        }

        if (bean.getDiverse() == 2 || bean.getDiverse() == 4) {
            // The signal row appears only for diverse 2 or 4. A value of 10 or less shows icon 1,
            // above 10 up to 15 icon 2, up to 20 icon 3, up to 25 icon 4, and anything higher icon
            // 5; for example 18 gives ic_signals_3.
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(bean.getSignals()));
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

        if(bean.getPattern() == 2){
            // Patterns 2, 1 and everything else pick three labels, the same split used for tvYhxg
            // and tvZddq at the end.
            tvPattern1.setText(getString(R.string.zb_gongtan_0));
        }else if(bean.getPattern() == 1){
            tvPattern1.setText(getString(R.string.zb_keyong_0));
        }else {
            tvPattern1.setText(getString(R.string.zb_ziyong_0));
        }
        if (bean.getHasLadder() > 0) {
            // hasLadder above 0 swaps the flat price row for the tier rows and shows the ladder
            // record button; tvUnit then appears only for leakage.
            tvUnitPrice.setVisibility(View.GONE);
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);

            if (bean.getLeakage() > 0) {
                tvLeakage.setVisibility(View.VISIBLE);
                tvLeakage.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_jingbao_1)+"</font><font color=\"#FF5B00\">"+getString(R.string.zb_ranqixielou)+"</font>", Html.FROM_HTML_MODE_COMPACT));
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvLeakage.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            }

            // Tier rows are built as text with font-tag separators. The first tier is always
            // present; the next two are added only when unitPrice1 or unitPrice2 parses above 0.
            // For example, unitPrice "3", unitPrice1 "3.5", stage1 "20" and unitPrice2 "0" give
            // the prices "3 | 3.5" and the ladders "0.00 | 20". Both fields have to be numeric
            // strings for Float.parseFloat.
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + bean.getUnitPrice() + "/" + getString(R.string.zb_unitfang));
            tvStageLadder.setText("0.00"+getString(R.string.zb_unitfang));
            if(Float.parseFloat(bean.getUnitPrice1()) > 0){
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + bean.getUnitPrice1() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + bean.getStage1() + getString(R.string.zb_unitfang));
            }
            if(Float.parseFloat(bean.getUnitPrice2()) > 0){
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + bean.getUnitPrice2() + "/" + getString(R.string.zb_unitfang));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + bean.getStage2() + getString(R.string.zb_unitfang));
            }
            // getText still returns the plain text with its tags, so each append kept the earlier
            // tags; these two calls turn the finished markup into styled text once.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()),Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()),Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvStage.setVisibility(View.GONE);
            // Without tiers, tvUnit always shows, holding the flat price and, when leakage is
            // above 0, the right-aligned alarm.
            tvUnit.setVisibility(View.VISIBLE);
            tvUnitPrice.setVisibility(View.VISIBLE);

            tvUseladder.setVisibility(View.GONE);
            tvUnitPrice.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_qijia_1)+"</font><font color=\"#FF5B00\">" + getString(R.string.zb_unityuan_1) + bean.getUnitPrice() + "/" + getString(R.string.zb_unitfang) + "</font>",Html.FROM_HTML_MODE_COMPACT));
            if (bean.getLeakage() > 0) {
                tvLeakage.setVisibility(View.VISIBLE);
                tvLeakage.setText(Html.fromHtml("<font color=\"#000000\">"+getString(R.string.zb_jingbao_1)+"</font><font color=\"#FF5B00\">"+getString(R.string.zb_ranqixielou)+"</font>", Html.FROM_HTML_MODE_COMPACT));
                tvLeakage.setGravity(Gravity.RIGHT);
            } else {
                tvLeakage.setVisibility(View.GONE);
            }
        }

        if (bean.getHasCharger() > 0) {
            // hasCharger above 0 shows tvManage1 instead of tvManage. Inside it, shareUid decides
            // between cancel-share and set-share, and hasAdmin shows tvQxcqz.
            tvManage1.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.GONE);
            if (bean.getShareUid() > 0) {
                tvQxfz.setVisibility(View.VISIBLE);
                tvSrfz.setVisibility(View.GONE);
            } else {
                tvSrfz.setVisibility(View.VISIBLE);
                tvQxfz.setVisibility(View.GONE);
            }
            if (bean.getHasAdmin() > 0) {
                tvQxcqz.setVisibility(View.VISIBLE);
            }else {
                tvQxcqz.setVisibility(View.GONE);
            }
        } else {
            tvManage.setVisibility(View.VISIBLE);
            tvManage1.setVisibility(View.GONE);
        }
        if (bean.getHasAdmin() > 0) {
            // hasAdmin shows the admin row. Its tvSwgt label follows hasPooled, matching the
            // dialog text chosen in onClick.
            tvAdmin.setVisibility(View.VISIBLE);
            if (bean.getHasPooled() > 0) {
                tvSwgt.setText(getString(R.string.zb_quxiaogongtan));
            } else {
                tvSwgt.setText(getString(R.string.zb_sheweigongtan));
            }
        } else {
            tvAdmin.setVisibility(View.GONE);
        }
        // Uses the same hasPooled flag as the label above, so a pooled meter hides tvNopooled.
        if (bean.getHasPooled() > 0) {
            tvNopooled.setVisibility(View.GONE);
        }else {
            tvNopooled.setVisibility(View.VISIBLE);
        }
        if(bean.getPattern() == 2){
            // These labels match the onClick branches: pattern 2 offers pooling settings and
            // clearing, and other patterns offer the tenant actions with auto cutoff.
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZddq.setText(getString(R.string.zb_qingchugongtan));
        }else if(bean.getPattern() == 1){
            tvYhxg.setText(getString(R.string.zb_zuketuifang));
            tvZddq.setText(getString(R.string.zb_zidongduanqi));
        }else {
            tvYhxg.setText(getString(R.string.zb_zukeruzhu));
            tvZddq.setText(getString(R.string.zb_zidongduanqi));
        }
    }

    @Override
    public void showLoading() {
        // The base loading runs on every call, but from the second call on dissMissDialog follows
        // immediately. Only the first call is left without that matching dismissal here.
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // Built in onStart, before onResume posts it. The task reposts itself first and then
        // reloads, so it keeps firing every 15000 ms until onPause removes it. Resumed at 0 s, it
        // reloads at 15 s, 30 s, 45 s and so on.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 15000); // 间隔15秒
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first tick comes 15 seconds after resuming, not immediately.
        handler.postDelayed(runnable, 15000); // 开始Timer
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes only pending posts of runnable; the 1500 ms reload posted from onClick is a
        // different object and survives.
        handler.removeCallbacks(runnable); // 停止Timer
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 reloads, whatever the request code. Activity.RESULT_OK is -1, so
        // child screens have to return 1 explicitly for this to fire.
        if(resultCode == 1){
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when the camera is already allowed. Otherwise it asks for the permission under
     * REQUEST_CAMERA_PERMISSION and shows an orange Alerter explaining camera use with a duration
     * of 86400000 ms (24 hours), so it stays until onRequestPermissionsResult hides it. It then
     * returns false so the caller waits for that callback.
     */
    public boolean getCameraPermissions() {

        boolean flag = true;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            ActivityCompat.requestPermissions(LandlordGasmeterDetail.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);

        }
        //提示开启权限
        if (!flag) {
            Alerter.create(LandlordGasmeterDetail.this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000).show();
        }

        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                Alerter.hide();
                // The alert is hidden whatever the answer. The scanner opens only when the first
                // result is granted, with the same extras as the direct path in onClick; a denial
                // does nothing more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(mContext, CaptureActivity.class);
                    intent.putExtra("nfrom", "landlordChangeGasmeter");
                    intent.putExtra("device", data.getDevice());
                    startActivityForResult(intent, REQUEST_SCAN);
                }
                break;
        }
        // Other request codes fall through the switch untouched and reach only the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
