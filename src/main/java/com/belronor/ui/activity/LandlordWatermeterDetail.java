/*
 * Shows one water meter's details to its landlord and runs the meter's management actions.
 * initData reads the "device" extra and asks the presenter for the detail. onSuccess stores the
 * returned WatermeterBean in data, and setView draws every widget from it. onClick handles taps:
 * some open another screen, others post a "do" request through ApiRetrofit and reload when it
 * answers. Most click branches, the switch callback and the camera-permission callback read data,
 * so they depend on a successful load. Reloads also come from pull-down, from a 15-second Handler
 * loop that runs between onResume and onPause, and from any child screen that returns result code
 * 1.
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
import com.belronor.ui.mvp.LandlordWatermeterDetailPresenter;
import com.belronor.ui.mvp.LandlordWatermeterDetailView;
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
 * Serves as the presenter's view (onSuccess, onWatermeterSwitchSuccess) and as the one click
 * handler for the bound widgets. Every request sends the meter key held in device.
 */
public class LandlordWatermeterDetail extends BaseActivity<LandlordWatermeterDetailPresenter> implements LandlordWatermeterDetailView, View.OnClickListener {
    /**
     * Request code 0 is used both for the scanner and for the manual change screen.
     * onActivityResult ignores request codes and reloads only when the result code is 1, so the
     * value here does not affect reloading.
     */
    private static final int REQUEST_SCAN = 0;
    /**
     * Request code for the runtime CAMERA request. onRequestPermissionsResult matches on it to
     * start the scanner once the user grants access.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.rlt_title)
    TextView rltTitle;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_water_img)
    ImageView tvWaterImg;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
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
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_last_update_time)
    TextView tvLastUpdateTime;
    /**
     * tvTonnage1 through tvTonnage8 each show one character of getTonnage(). setView fills them
     * from string positions 0 to 7, so tvTonnage1 holds the leftmost character.
     */
    @BindView(R.id.tv_tonnage_8)
    TextView tvTonnage8;
    @BindView(R.id.tv_tonnage_7)
    TextView tvTonnage7;
    @BindView(R.id.tv_tonnage_6)
    TextView tvTonnage6;
    @BindView(R.id.tv_tonnage_3)
    TextView tvTonnage3;
    @BindView(R.id.tv_tonnage_5)
    TextView tvTonnage5;
    @BindView(R.id.tv_tonnage_4)
    TextView tvTonnage4;
    @BindView(R.id.tv_tonnage_1)
    TextView tvTonnage1;
    @BindView(R.id.tv_tonnage_2)
    TextView tvTonnage2;
    @BindView(R.id.tv_excess_price)
    TextView tvExcessPrice;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_use_tonnage)
    TextView tvUseTonnage;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    @BindView(R.id.tv_use_pooled_tonnage)
    TextView tvUsePooledTonnage;
    /**
     * setView shows this row only when getSublevel() > 0; it then carries the pooled tonnage and
     * pooled cost.
     */
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    /**
     * Visible only when getDiverse() is 2 or 4, showing the numeric signal value and a five-level
     * icon.
     */
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    /**
     * Tiered price rows, shown only when getHasLadder() > 0. Otherwise they are hidden and
     * tvUnitPrice shows a single price.
     */
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_qxcsz)
    TextView tvQxcsz;
    @BindView(R.id.tv_qxfz)
    TextView tvQxfz;
    @BindView(R.id.tv_srfz)
    TextView tvSrfz;
    /**
     * setView shows exactly one of tvManage and tvManage1, chosen by getHasCharger().
     */
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;
    @BindView(R.id.tv_swgt)
    TextView tvSwgt;
    @BindView(R.id.tv_qksb)
    TextView tvQksb;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    /**
     * Hidden while getHasPooled() > 0 and shown otherwise.
     */
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;
    @BindView(R.id.tv_zdds)
    TextView tvZdds;
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_sbewm)
    TextView tvSbewm;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;
    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    @BindView(R.id.tv_ghsb)
    TextView tvGhsb;
    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;
    @BindView(R.id.tv_xgsb)
    TextView tvXgsb;
    /**
     * Visible only when getHasAdmin() > 0. Its tvSwgt label then follows getHasPooled().
     */
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    /**
     * False until the first showLoading call. From then on every showLoading call is followed at
     * once by dissMissDialog.
     */
    private boolean showLoad = false;
    /**
     * Created with the no-argument constructor while the activity is built, so the refresh
     * runnable runs on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * The periodic refresh task. It is rebuilt in each onStart, posted in onResume and removed in
     * onPause.
     */
    private Runnable runnable;
    /**
     * Shared by every branch that starts another screen. Each branch overwrites it before use.
     */
    private Intent intent = null;
    /**
     * The meter key. initData reloads it from the launching intent on every call, and it goes as
     * "device" in each request.
     */
    private String device = "";
    /**
     * Formats numbers with two fixed decimals before MyCheck.trimZero. For example, 3.456 becomes
     * "3.46" and 5 becomes "5.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Holds the confirm dialog built most recently. The anonymous listeners dismiss whatever
     * dialog this field points to at the moment they run.
     */
    CustomDialog customDialog;
    /**
     * Dialog for entering the share mobile and ratio. The confirm listener reads its two EditText
     * fields back through the getters.
     */
    CustomChargerDialog customChargerDialog;
    /**
     * Last mobile typed in the share dialog. It is written on every confirm, even when validation
     * fails, and fills the dialog the next time it opens.
     */
    String mobile = "";
    /**
     * Last share ratio typed, starting at "1". Like mobile, it fills the dialog on reopen and is
     * sent as a string once it passes validation.
     */
    String pooled = "1";
    /**
     * Entries for the bottom sheet currently shown. Each sheet branch builds a new list, and the
     * item index selects the action.
     */
    private List<String> names;
    /**
     * The most recent successful detail result, or null before one arrives.
     * onWatermeterSwitchSuccess changes it in place and redraws the screen.
     */
    private WatermeterBean data;


    @Override
    protected LandlordWatermeterDetailPresenter createPresenter() {
        return new LandlordWatermeterDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_detail;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        // Only pulling from the top is enabled, so the pull-up callback below never fires.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed before the request starts, so the spinner does
                // not wait for the response. initData then starts a fresh detail request.
                pullone.onRefreshComplete();
                initData();
            }

            // Pull-up is disabled by the mode above, so this stays empty.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    /**
     * Butter Knife sends taps on every listed id to this method. Several ids share one case, for
     * example tv_czjl, tv_czjl1 and tv_czjl2 all open the finance list.
     */
    @OnClick({R.id.rlt_back, R.id.tv_csewm, R.id.tv_dskg, R.id.tv_errlog, R.id.tv_ghsb, R.id.tv_lylw, R.id.tv_qksb, R.id.tv_qxcsz, R.id.tv_qxfz, R.id.tv_sbewm, R.id.tv_sgsk, R.id.tv_srfz, R.id.tv_swcsz, R.id.tv_swgt, R.id.tv_switch_off, R.id.tv_switch_on, R.id.tv_useladder, R.id.tv_uselog, R.id.tv_xgsb, R.id.tv_yhxg, R.id.tv_zdds, R.id.tv_czjl2, R.id.tv_czjl1, R.id.tv_xgsb1, R.id.tv_lylw2, R.id.tv_ghsb1, R.id.tv_lylw1, R.id.tv_czjl, R.id.tv_qxcs})
    @Override
    public void onClick(View v) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = v.getId();
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgsb && id != R.id.tv_xgsb1
                && id != R.id.tv_qksb && id != R.id.tv_swcsz && id != R.id.tv_qxcsz && id != R.id.tv_srfz && id != R.id.tv_qxfz) {
            return;
        }
        // Each case either opens a screen, shows a confirm dialog whose confirm button sends a
        // request, or sends a request at once.
        switch (v.getId()) {
            case R.id.tv_qxfz:
                // Confirm before cancelling the income share. It is only reachable when setView
                // has shown tvQxfz, which happens when getShareUid() > 0.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaofenzhangma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The "do" value names the server action, and "device" names the meter it
                        // applies to.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "landlordWatermeterCancelIncomeShare");
                        params.put("device", device);
                        // The request runs on the io scheduler and the answer is delivered on the
                        // Android main thread, so the callbacks can update views. The map step
                        // returns its input unchanged.
                        ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                }).subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                // Reloads first so the buttons switch back to tvSrfz, then shows
                                // the server's message.
                                initData();
                                showToast(baseModel.getMsg());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged here, so the user sees nothing and the
                                // screen is not reloaded.
                                throwable.printStackTrace();
                            }
                        });
                        // The dialog closes as soon as the request is subscribed; it does not wait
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
            case R.id.tv_srfz:
                // The dialog starts filled with the last entered mobile and ratio (the ratio
                // starts at "1").
                customChargerDialog = new CustomChargerDialog(mContext).setEditMobile(mobile).setEditPooled(pooled);
                customChargerDialog.setOnCloseListener("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customChargerDialog.dismiss();
                    }
                });
                customChargerDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // flag is true when the input passed every check, and each failed
                        // check sets it false. Only the first failing check's message is shown.
                        boolean flag = true;
                        String errMsg = "";
                        EditText etMobile = (EditText) customChargerDialog.getEditMobile();
                        EditText etPooled = (EditText) customChargerDialog.getEditPooled();
                        // Both values are saved before checking, so a rejected entry is still
                        // shown the next time the dialog opens.
                        mobile = etMobile.getText().toString();
                        pooled = etPooled.getText().toString();

                        // Checks run in a fixed order and stop at the first failure: ratio
                        // present, ratio from 1 to 100, mobile present, then mobile format. For
                        // example, pooled "150" fails the range check and the mobile is never
                        // examined.
                        if (MyCheck.isNull(pooled)) {
                            flag = false;
                            errMsg = getString(R.string.zb_fenzhangbilibunengweikong);
                        } else {
                            // parseRatio turns non-numeric text into -1, so "abc" fails this range
                            // check just like "0" or "101". "50" passes.
                            if (parseRatio(pooled) < 1 || parseRatio(pooled) > 100) {
                                flag = false;
                                errMsg = getString(R.string.zb_fenzhangbili199zhijian);
                            } else {
                                if (MyCheck.isNull(mobile)) {
                                    flag = false;
                                    errMsg = getString(R.string.zb_qingtianxiefenzhangshoujihao);
                                } else {
                                    if (!MyCheck.isMobile(mobile)) {
                                        flag = false;
                                        errMsg = getString(R.string.zb_fenzhangshoujihaogeshibuzhengque);
                                    }
                                }
                            }
                        }
                        // On a failed check only a toast appears and the dialog stays open for
                        // correction. Only a valid entry reaches the request and the dismiss
                        // below.
                        if (!flag) showToast(errMsg);
                        else {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "landlordWatermeterSettingIncomeShare");
                            params.put("device", device);
                            params.put("mobile", mobile);
                            // The ratio is sent exactly as typed, as text, after passing the
                            // integer range check.
                            params.put("pooled", pooled);
                            ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                                    unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                    map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    }).subscribe(new Consumer<BaseModel>() {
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
                            // Dismissed right after the request is subscribed. The later reload
                            // then switches the visible buttons.
                            customChargerDialog.dismiss();
                        }
                    }
                });
                customChargerDialog.show();

                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_czjl2:
            case R.id.tv_czjl1:
            case R.id.tv_czjl:
                // The finance list is filtered by a keyword made of the village title and the
                // meter title joined with no separator, the same text shown in tvTitle.
                intent = new Intent(mContext, LandlordWatermeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_csewm:
            case R.id.tv_sbewm:
                // Passes the meter number, the charger flag and the room text to the QR screen.
                // Returning with result code 1 triggers a reload.
                intent = new Intent(mContext, WatermeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());
                intent.putExtra("room", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qksb:
                // Confirm before clearing this meter. This branch runs even when data is null,
                // because it only needs device.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoqingkongcishuibiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "landlordClearWatermeter");
                        params.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                }).subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                // Writes a marker under the "result" key in MyCache before
                                // leaving. Other screens can read it from there.
                                MyCache.setParm(mContext, "result", "0x001");
                                showToast(baseModel.getMsg());
                                // After a successful clear the activity closes instead of
                                // reloading.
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
            case R.id.tv_zdds:
                // For a pattern above 1, this button clears the pooled sub-meter binding. Patterns
                // 0 and 1 fall through to the unify check and the Zdds screen.
                if (data.getPattern() > 1) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("do", "landlordClearPooledWatermeter");
                            params.put("device", device);
                            ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                                    unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                    map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    }).subscribe(new Consumer<BaseModel>() {
                                @Override
                                public void accept(BaseModel baseModel) throws Exception {
                                    initData();
                                    showToast(baseModel.getMsg());
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    // Unlike most request branches, this one also tells the user
                                    // about a network failure with a toast.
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
                } else {
                    if (data.getHasUnify() > 0) {
                        // When getHasUnify() > 0 the action is blocked. An information dialog with
                        // no cancel button explains this, and confirming only closes it.
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                        customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customDialog.dismiss();
                            }
                        });
                        customDialog.show();
                    } else {
                        // The Zdds control screen gets only the device key and reports back
                        // through result code 1.
                        intent = new Intent(mContext, LandlordWatermeterControlZdds.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_yhxg:
                // For pattern 2 this button opens a two-item sheet for choosing the pooling type.
                // Other patterns go through the house-binding check.
                if (data.getPattern() == 2) {
                    names = new ArrayList<>();
                    // The entry matching the current getPooledType() (1 for the first item, 2 for
                    // the second) gets the current-choice label added in parentheses.
                    names.add(data.getPooledType() == 1 ? getString(R.string.zb_shoudonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")" : getString(R.string.zb_shoudonggongtan));
                    names.add(data.getPooledType() == 2 ? getString(R.string.zb_zidonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")" : getString(R.string.zb_zidonggongtan));
                    MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Sheet position 0 or 1 is passed on to settingPooled, which turns it
                            // into pooledType "1" or "2".
                            switch (position) {
                                case 0:
                                    settingPooled(data.getIdno(), 0);
                                    break;
                                case 1:
                                    settingPooled(data.getIdno(), 1);
                                    break;
                            }
                        }
                    }, names);
                } else {
                    // getHouseId() is a numeric string. A value above 0 means the meter is bound
                    // to a house, and the user is sent to that house's screen instead.
                    if (Integer.parseInt(data.getHouseId()) > 0) {
                        customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
                        customDialog.setOnConfirmListener(getString(R.string.zb_qianwang), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Started without a result request, so a change made there reaches
                                // this screen only through the timer or a later reload.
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
                    } else {
                        // Not bound to a house, so the Yhxg control screen opens directly for this
                        // device.
                        intent = new Intent(mContext, LandlordWatermeterControlYhxg.class);
                        intent.putExtra("device", device);
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_swcsz:
            case R.id.tv_qxcsz:
                // Both ids send the same charger-setting action at once, with no confirmation,
                // then show the message and reload.
                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordSettingChargerWatermeter");
                params.put("device", device);
                ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                        unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        map(new Function<BaseModel, BaseModel>() {
                            @Override
                            public BaseModel apply(BaseModel baseModel) throws Exception {
                                return baseModel;
                            }
                        }).subscribe(new Consumer<BaseModel>() {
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
            case R.id.tv_xgsb1:
            case R.id.tv_xgsb:
                // Opens the Xgsb screen with the device key. This also works before data has
                // loaded, since it needs only device.
                intent = new Intent(mContext, LandlordWatermeterControlXgsb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_swgt:
                String ttp = "";
                // The prompt follows the current pooled state. The confirmed request sends the
                // same action either way, so one button both sets and unsets pooling.
                if (data.getHasPooled() > 0) {
                    ttp = getString(R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma);
                } else {
                    ttp = getString(R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma);
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(ttp);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> params = new HashMap<>();
                        // The same "do" value is sent whether pooling is being set or removed. The
                        // server's response and the reload that follows decide the new state.
                        params.put("do", "landlordSettingPooledWatermeter");
                        params.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                }).subscribe(new Consumer<BaseModel>() {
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
            case R.id.tv_uselog:
                // The usage log needs only device, so it opens even before data has loaded.
                intent = new Intent(mContext, UserWatermeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_useladder:
                // The ladder list is filtered by the same village-plus-title keyword that the
                // finance and error-log screens use.
                intent = new Intent(mContext, LandlordWatermeterLadderList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_switch_on:
                // Does nothing when the meter is already on (getOnOffState() > 0). The button only
                // works when it would change the state.
                if (data.getOnOffState() > 0) return;
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "watermeterSwitch");
                        // 1 asks for on and 0 asks for off. The meter is named by both data's
                        // device and idno, plus a fixed type literal.
                        params.put("onOffState", String.valueOf(1));
                        params.put("device", data.getDevice());
                        params.put("idno", data.getIdno());
                        params.put("type", "房东");
                        // Goes through the presenter instead of ApiRetrofit directly. The answer
                        // arrives in onWatermeterSwitchSuccess, which flips the local state.
                        mPresenter.watermeterSwitch(params);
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
                // Does nothing unless the meter is on. Together with the check above, only one of
                // the two switch buttons can act at a time.
                if (data.getOnOffState() < 1) return;
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduanshuima));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("do", "watermeterSwitch");
                        params.put("onOffState", String.valueOf(0));
                        params.put("device", data.getDevice());
                        params.put("idno", data.getIdno());
                        params.put("type", "房东");
                        mPresenter.watermeterSwitch(params);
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
            case R.id.tv_errlog:
                // Opens the error log filtered by the village-plus-title keyword. Nothing is
                // reloaded on return, because startActivity is used.
                intent = new Intent(mContext, LandlordWatermeterErrlogList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_sgsk:
                // Blocked with the same information dialog as Zdds while getHasUnify() > 0.
                // Otherwise the Sgsk control screen opens.
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                } else {
                    intent = new Intent(mContext, LandlordWatermeterControlSgsk.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_lylw2:
            case R.id.tv_lylw1:
            case R.id.tv_lylw:
                // The three network ids open the Bluetooth network screen, told it comes from a
                // water meter. A result code of 1 reloads.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "watermeter");
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ghsb1:
            case R.id.tv_ghsb:
                // Two replacement options are shown: item 0 scans a code, item 1 opens manual
                // entry.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));
                names.add(getString(R.string.zb_shoudonggenhuan));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                            case 0:
                                // When BaseContent.isXiaoMi is set, the camera-permission check is
                                // skipped and the scanner starts at once.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "landlordChangeWatermeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    // If permission is missing, getCameraPermissions asks for it
                                    // and returns false. onRequestPermissionsResult then starts
                                    // the same scanner once access is granted.
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "landlordChangeWatermeter");
                                        intent.putExtra("device", data.getDevice());
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1:
                                // Manual replacement passes the current key as "oldDevice" and
                                // uses REQUEST_SCAN as its request code, like the scanner.
                                intent = new Intent(mContext, LandlordWatermeterChange.class);
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, names);
                break;
            case R.id.tv_dskg:
                // Pattern 1 only shows a toast. Every other pattern opens the timer list for this
                // device.
                if (data.getPattern() == 1) {
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));
                } else {
                    intent = new Intent(mContext, UserWatermeterTimerList.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * Turns the ratio text into an int, giving -1 for anything Integer.parseInt rejects. This
     * keeps the caller's 1 to 100 range check free of exceptions.
     */
    private int parseRatio(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Asks the server whether pooling of the chosen type is allowed for meter pidno. The selection
     * screen opens only if the answer is yes.
     */
    private void settingPooled(final String pidno, int poooledType) {
        // Converts the sheet position to the server's code: 0 becomes "1", and anything else
        // becomes "2".
        final String pooledType = poooledType == 0 ? "1" : "2";
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "checkPooledAmount");
        params.put("nfrom", "watermeter");
        params.put("pidno", pidno);
        params.put("pooledType", pooledType);
        ApiRetrofit.getInstance().getApiService().baseModel(params).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel baseModel) throws Exception {
                // A result of "1" opens the selection screen with the meter and type; its result
                // code 1 triggers a reload. Any other result just shows the server's message.
                if ("1".equals(baseModel.getResult())) {
                    intent = new Intent(mContext, LandlordWatermeterSelectPooled.class);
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
                // Network errors are logged and also shown as a toast.
                showToast(getString(R.string.wangluoyichang));
            }
        });
    }

    @Override
    protected void initData() {
        // The key is read again from the launching intent on each call, so every reload targets
        // the same meter.
        device = getIntent().getStringExtra("device");
        // With no device key nothing can be loaded, so the screen closes.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordWatermeterDetail");
            params.put("device", device);
            // The presenter sends the detail request. Its answer arrives through onSuccess.
            mPresenter.landlordWatermeterDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> baseModel) {
        // Any result other than "1" shows the message and keeps the earlier data and views, so a
        // failed reload leaves the last good screen in place.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onWatermeterSwitchSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Any positive state becomes 0 and 0 (or below) becomes 1, matching the off and on
            // requests the two switch buttons send.
            if (data.getOnOffState() > 0) {
                data.setOnOffState(0);
            } else {
                data.setOnOffState(1);
            }
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    private void setView(WatermeterBean data) {
        // Redraws the whole screen from the bean. Every visibility and label choice below depends
        // on this single object.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());
        tvPattern.setText(MyMeter.getWatermeterPattern(mContext, data));
        // Needs a tonnage string of at least eight characters. For example, "00012345" puts "0" in
        // tvTonnage1 and "5" in tvTonnage8.
        tvTonnage1.setText(data.getTonnage().substring(0, 1));
        tvTonnage2.setText(data.getTonnage().substring(1, 2));
        tvTonnage3.setText(data.getTonnage().substring(2, 3));
        tvTonnage4.setText(data.getTonnage().substring(3, 4));
        tvTonnage5.setText(data.getTonnage().substring(4, 5));
        tvTonnage6.setText(data.getTonnage().substring(5, 6));
        tvTonnage7.setText(data.getTonnage().substring(6, 7));
        tvTonnage8.setText(data.getTonnage().substring(7, 8));

        // The anomaly icon shows an error when the last update is too old or the meter reports an
        // anomaly. An update exactly netWorkTime old still counts as fresh, because the test is
        // strictly greater.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getAnomalyState() > 0) {
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // A state below 1 means off. The water, outage and switch icons change, and the active
        // button gets its colour while the other turns gray.
        if (data.getOnOffState() < 1) {
            tvWaterImg.setImageResource(R.mipmap.ic_water_err);
            tvOutage.setImageResource(R.mipmap.ic_state_err);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_off);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_gray);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_red);
        } else {
            tvWaterImg.setImageResource(R.mipmap.ic_water_ok);
            tvOutage.setImageResource(R.mipmap.ic_state_ok);
            tvSwitchImg.setImageResource(R.mipmap.ic_switch_on);
            tvSwitchOn.setBackgroundResource(R.drawable.button_semicircle_green);
            tvSwitchOff.setBackgroundResource(R.drawable.button_semicircle_gray);
        }

        // Online or offline follows only from how old the update is, using the same limit as the
        // anomaly check. The anomaly state plays no part here.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_shuibiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        }

        // The last reading time is placed into HTML as received, so markup inside it would be
        // interpreted.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>",
                Html.FROM_HTML_MODE_COMPACT));

        // The overload icon follows only getAnomalyState().
        if (data.getAnomalyState() > 0) {
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Each amount is formatted to two decimals by df and then passed through MyCheck.trimZero
        // before being inserted into the HTML.
        String useTonnage = MyCheck.trimZero(df.format(data.getUseTonnage()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));
        tvIdno.setText(Html.fromHtml(getString(R.string.zb_shuibiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>",
                Html.FROM_HTML_MODE_COMPACT));
        tvUseTonnage.setText(Html.fromHtml(getString(R.string.zb_yiyongshui_1) + "<font color=\"#000000\">" + useTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>",
                Html.FROM_HTML_MODE_COMPACT));
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",
                Html.FROM_HTML_MODE_COMPACT));
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",
                Html.FROM_HTML_MODE_COMPACT));

        // The pooled usage row appears only for a meter with sublevel > 0. It uses the same
        // two-decimal formatting as the amounts above.
        if (data.getSublevel() > 0) {
            String usePooledTonnage = MyCheck.trimZero(df.format(data.getUsePooledTonnage()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledTonnage.setText(Html.fromHtml(getString(R.string.zb_gongyongshui_1) + "<font color=\"#000000\">" + usePooledTonnage + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdun) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvSublevel.setVisibility(View.GONE);
        }


        // Signal strength is shown only for diverse values 2 and 4. Every other value hides the
        // whole row.
        if ((data.getDiverse() == 2) || (data.getDiverse() == 4)) {
            tvSignals.setVisibility(View.VISIBLE);
            tvSignalsTxt.setText(String.valueOf(data.getSignals()));
            // Five icon levels: up to 10, above 10 to 15, above 15 to 20, above 20 to 25, and
            // above 25. For example, a signal of 18 shows ic_signals_3.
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

        // Pattern 2 and pattern 1 each have their own label, and every other pattern value uses
        // the third one.
        if (data.getPattern() == 2) {
            tvPattern1.setText(getString(R.string.zb_gongtan_0));
        } else {
            if (data.getPattern() == 1) {
                tvPattern1.setText(getString(R.string.zb_keyong_0));
            } else {
                tvPattern1.setText(getString(R.string.zb_ziyong_0));
            }
        }

        // Ladder mode hides the single price and shows the tier rows and the ladder-list link.
        if (data.getHasLadder() > 0) {
            tvUnitPrice.setVisibility(View.GONE);
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);
            // Pressure is shown only above 0.2. In ladder mode tvUnit is shown or hidden along
            // with it.
            if (data.getPressure() > 0.2) {
                tvPressure.setVisibility(View.VISIBLE);
                tvPressure.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_shuiya_1) + "</font><font color=\"#FF5B00\">" + data.getPressure() + getString(R.string.zb_unitmpa) + "</font>",
                        Html.FROM_HTML_MODE_COMPACT));
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                tvPressure.setVisibility(View.GONE);
                tvUnit.setVisibility(View.GONE);
            }

            // The tier rows are first built as plain text with font tags, then parsed as HTML at
            // the end, so appending through getText() keeps the tags as literal characters.
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdun));
            // The first tier always starts at "0.00". Each extra tier adds the next threshold
            // after a separator.
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitdun));
            // A second tier is added only when getUnitPrice1() parses above 0. For example,
            // unitPrice 3, unitPrice1 4 and stage1 10 give prices "3 | 4" and thresholds "0.00 |
            // 10", each with its unit.
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitdun));
            }

            // A third tier is added the same way when getUnitPrice2() > 0, using stage2 as its
            // threshold.
            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitdun));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitdun));
            }

            // The collected text is converted once, turning the literal font tags into styled
            // separators.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()), Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            // Without tiers, tvUnit is always visible and tvUnitPrice shows the single price in
            // HTML.
            tvStage.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUnitPrice.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.GONE);
            tvUnitPrice.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_shuijia_1) + "</font><font color=\"#FF5B00\">" + getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdun) + "</font>",
                    Html.FROM_HTML_MODE_COMPACT));
            if (data.getPressure() > 0.2) {
                tvPressure.setVisibility(View.VISIBLE);
                tvPressure.setText(Html.fromHtml("<font color=\"#000000\">" + getString(R.string.zb_shuiya_1) + "</font><font color=\"#FF5B00\">" + data.getPressure() + getString(R.string.zb_unitmpa) + "</font>",
                        Html.FROM_HTML_MODE_COMPACT));
                // In this mode the pressure text is right-aligned within tvUnit.
                tvPressure.setGravity(Gravity.RIGHT);
            } else {
                tvPressure.setVisibility(View.GONE);
            }
        }

        // A meter with a charger shows tvManage1 and hides tvManage.
        if (data.getHasCharger() > 0) {
            tvManage1.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.GONE);
            // A non-zero share uid means a share is active, so the cancel button replaces the set
            // button.
            if (data.getShareUid() > 0) {
                tvQxfz.setVisibility(View.VISIBLE);
                tvSrfz.setVisibility(View.GONE);
            } else {
                tvSrfz.setVisibility(View.VISIBLE);
                tvQxfz.setVisibility(View.GONE);
            }
            // The charger-removal button appears only for an admin.
            if (data.getHasAdmin() > 0) {
                tvQxcsz.setVisibility(View.VISIBLE);
            } else {
                tvQxcsz.setVisibility(View.GONE);
            }
        } else {
            tvManage.setVisibility(View.VISIBLE);
            tvManage1.setVisibility(View.GONE);
        }

        // The admin block appears only when getHasAdmin() > 0. tvSwgt then names whichever pooled
        // action its click will perform.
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

        // tvNopooled is hidden for a pooled meter, which removes its controls from that state.
        if (data.getHasPooled() > 0) {
            tvNopooled.setVisibility(View.GONE);
        } else {
            tvNopooled.setVisibility(View.VISIBLE);
        }
        // These labels match the onClick branches. Pattern 2 turns tvYhxg into the pooling sheet
        // and tvZdds into clearing the pooled binding; other patterns get the resident-related
        // labels.
        if (data.getPattern() == 2) {
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZdds.setText(getString(R.string.zb_qingchugongtan));
        } else {
            if (data.getPattern() == 1) {
                tvYhxg.setText(getString(R.string.zb_zuketuifang));
                tvZdds.setText(getString(R.string.zb_zidongduanshui));
            } else {
                tvYhxg.setText(getString(R.string.zb_zukeruzhu));
                tvZdds.setText(getString(R.string.zb_zidongduanshui));
            }
        }

    }

    public void showLoading() {
        // The first call only shows the loading dialog. Later calls show it and then call
        // dissMissDialog straight away.
        super.showLoading();
        if (showLoad)
            dissMissDialog();
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // The task first schedules its own next run 15 000 ms later and then reloads, so the loop
        // keeps going after each pass until onPause removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 15 * 1000);
                initData();
            }
        };
        // The runnable is built before super.onStart, so it already exists when onResume posts it.
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first automatic reload comes 15 seconds after the screen becomes visible, not at
        // once.
        handler.postDelayed(runnable, 15 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removes every pending post of the runnable, which stops the loop while the screen is not
        // in the foreground.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 reloads the detail, whatever the request code was.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when CAMERA is already granted. Otherwise it starts the runtime request, shows
     * an explanation banner and returns false, and the scan continues in
     * onRequestPermissionsResult.
     */
    public boolean getCameraPermissions() {
        boolean permissionGranted = true;
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 没有授权，去申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);

            permissionGranted = false;
        }

        if (!permissionGranted) {
            // The banner lasts 24·60·60·1000 = 86 400 000 ms, so in practice it stays until
            // Alerter.hide() is called in onRequestPermissionsResult.
            Alerter.create(this).setTitle("相机使用说明:").setText("相机用于扫码或拍照。").setBackgroundColorRes(R.color.bg_orange).setDuration(24 * 60 * 60 * 1000).show();
        }

        return permissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // The explanation banner is removed whatever the user chose.
                Alerter.hide();
                // An empty result array (an interrupted request) or a denial does nothing. A grant
                // starts the scanner for data's device with REQUEST_SCAN.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(mContext, CaptureActivity.class);
                    intent.putExtra("nfrom", "landlordChangeWatermeter");
                    intent.putExtra("device", data.getDevice());
                    startActivityForResult(intent, REQUEST_SCAN);
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
