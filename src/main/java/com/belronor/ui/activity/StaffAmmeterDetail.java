/*
 * Shows a staff view of one electricity meter and lets staff run meter actions from it. initData
 * reads the "device" extra and asks the presenter for the meter detail. onSuccess stores the
 * returned AmmeterBean in data and setView paints every status, reading, price and button group
 * from it. onClick turns taps into confirm dialogs, direct API calls or screens for other
 * activities; most of them lead back to initData, either through onActivityResult when a child
 * returns result code 1 or after a server reply. A Handler also re-runs initData every 15 seconds
 * between onResume and onPause, and a pull-down gesture refreshes the data by hand.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Html;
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
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.StaffAmmeterDetailPresenter;
import com.belronor.ui.mvp.StaffAmmeterDetailView;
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
 *
 * (员工)电表详情
 */
public class StaffAmmeterDetail extends BaseActivity<StaffAmmeterDetailPresenter> implements StaffAmmeterDetailView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Label and target of the top-right action: setView shows manual collection when getManual()
     * is "1" and meter recharge otherwise, and onClick opens the matching screen.
     */
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_anomaly)
    ImageView tvAnomaly;
    @BindView(R.id.tv_currents_img)
    ImageView tvCurrentsImg;
    @BindView(R.id.tv_outage)
    ImageView tvOutage;
    @BindView(R.id.tv_switch_img)
    ImageView tvSwitchImg;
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
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_switch_off)
    TextView tvSwitchOff;
    @BindView(R.id.tv_switch_on)
    TextView tvSwitchOn;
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
    @BindView(R.id.tv_useladder)
    TextView tvUseladder;
    @BindView(R.id.tv_uselog)
    TextView tvUselog;
    /**
     * Row holding the power on and off buttons; setView hides it only when getDiverse1() is 2.
     */
    @BindView(R.id.tv_switch)
    LinearLayout tvSwitch;
    /**
     * Pooled-usage row, shown only when getSublevel() is above 0.
     */
    @BindView(R.id.tv_sublevel)
    LinearLayout tvSublevel;
    @BindView(R.id.tv_use_pooled_battery)
    TextView tvUsePooledBattery;
    @BindView(R.id.tv_use_pooled_price)
    TextView tvUsePooledPrice;
    /**
     * Signal strength row, shown only for getDiverse() values 2 and 4.
     */
    @BindView(R.id.tv_signals)
    LinearLayout tvSignals;
    @BindView(R.id.tv_signals_img)
    ImageView tvSignalsImg;
    @BindView(R.id.tv_signals_txt)
    TextView tvSignalsTxt;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_errlog)
    TextView tvErrlog;
    @BindView(R.id.tv_battery_8)
    TextView tvBattery8;
    @BindView(R.id.tv_battery_7)
    TextView tvBattery7;
    @BindView(R.id.tv_battery_6)
    TextView tvBattery6;
    @BindView(R.id.tv_battery_5)
    TextView tvBattery5;
    @BindView(R.id.tv_battery_4)
    TextView tvBattery4;
    @BindView(R.id.tv_battery_3)
    TextView tvBattery3;
    @BindView(R.id.tv_battery_2)
    TextView tvBattery2;
    @BindView(R.id.tv_battery_1)
    TextView tvBattery1;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_pattern1)
    TextView tvPattern1;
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
    @BindView(R.id.tv_limit_currents)
    TextView tvLimitCurrents;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    /**
     * Tiered price block; setView shows it, or tvUnit for the single price, depending on
     * getHasLadder().
     */
    @BindView(R.id.tv_stage)
    LinearLayout tvStage;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    /**
     * Single-phase reading group; setView hides it for three-phase meters and never sets it
     * visible again.
     */
    @BindView(R.id.tv_one_items)
    LinearLayout tvOneItems;
    @BindView(R.id.tv_three_items)
    LinearLayout tvThreeItems;
    @BindView(R.id.tv_stage_price)
    TextView tvStagePrice;
    @BindView(R.id.tv_stage_ladder)
    TextView tvStageLadder;


    /**
     * Admin action group, shown only when getHasAdmin() is above 0; it holds tvSwgt.
     */
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;
    /**
     * Management box, hidden in initView and shown by setView only when getStaffType() matches the
     * administrator value.
     */
    @BindView(R.id.tv_manage_box)
    LinearLayout tvManageBox;
    /**
     * Management group used when the meter has no charger; tvManage1 replaces it when
     * getHasCharger() is above 0.
     */
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;

    /**
     * Group shown only while the meter is not set as a pooled meter (getHasPooled() is 0 or less).
     */
    @BindView(R.id.tv_nopooled)
    LinearLayout tvNopooled;

    @BindView(R.id.tv_qxcdz)
    TextView tvQxcdz;
    @BindView(R.id.tv_czjl1)
    TextView tvCzjl1;
    @BindView(R.id.tv_czjl2)
    TextView tvCzjl2;
    @BindView(R.id.tv_lylw)
    TextView tvLylw;
    @BindView(R.id.tv_lylw1)
    TextView tvLylw1;
    @BindView(R.id.tv_lylw2)
    TextView tvLylw2;

    /**
     * Toggles pooled-meter status; its label is chosen by getHasPooled() in setView, and the
     * dialog text in onClick follows the same flag.
     */
    @BindView(R.id.tv_swgt)
    TextView tvSwgt;
    @BindView(R.id.tv_swcdz)
    TextView tvSwcdz;


    /**
     * Pull-to-refresh container around the whole page; only pulling down from the start is
     * enabled.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    @BindView(R.id.tv_qkdb)
    TextView tvQkdb;
    @BindView(R.id.tv_xgdb)
    TextView tvXgdb;
    @BindView(R.id.tv_ghdb)
    TextView tvGhdb;
    @BindView(R.id.tv_dbewm)
    TextView tvDbewm;

    /**
     * Multi-purpose button whose label and click action both depend on getPattern(): the pooled
     * settings for pattern 2, the other two check-in or check-out labels otherwise.
     */
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_dskg)
    TextView tvDskg;
    /**
     * Multi-purpose button: clears pooled sub-meters for pattern 2, or opens the automatic
     * power-off screen otherwise.
     */
    @BindView(R.id.tv_zddd)
    TextView tvZddd;


    /**
     * False until the first showLoading call; showLoading uses it to tell the first load from
     * later ones.
     */
    private boolean showLoad = false;
    /**
     * Main-thread handler shared by the 15-second refresh loop and the delayed reload after a
     * charge is cancelled.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the most recently built dialog; each listener dismisses whatever this field
     * points to when it runs.
     */
    CustomDialog customDialog;
    /**
     * Reused for every screen this activity starts, and also to read the launch extras in
     * initData.
     */
    private Intent intent = null;
    /**
     * Latest meter detail; null until the first successful detail reply, replaced on each later
     * one, and toggled in place by onAmmeterSwitchSuccess.
     */
    private AmmeterBean data;
    /**
     * Refresh task built in onStart; posted in onResume and removed in onPause, so it must exist
     * before onResume runs.
     */
    private Runnable runnable;

    @Override
    protected StaffAmmeterDetailPresenter createPresenter() {
        // The presenter reports back through this activity as a StaffAmmeterDetailView, calling
        // onSuccess and onAmmeterSwitchSuccess.
        return new StaffAmmeterDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_ammeter_detail;
    }

    /**
     * 控件绑定初始化
     * 初始化控件
     * 控件绑定初始化
     */
    @Override
    protected void initView() {


        // Starts with the recharge label and the management box and the two charge buttons hidden;
        // setView changes the label and box once data arrives.
        tvSgsk.setText(getString(R.string.zb_dianbiaochongzhi));
        rltBack.setVisibility(View.VISIBLE);
        tvManageBox.setVisibility(View.GONE);
        tvSwcdz.setVisibility(View.GONE);
        tvQxcdz.setVisibility(View.GONE);

        // Shared pull-to-refresh styling comes first, then the mode limits refreshing to a pull
        // down from the top.
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is stopped at once rather than when the reply arrives; initData then
                // sends a new detail request, and the page updates later through onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    /**
     * Handles every tap on this screen by view id, using the meter in data and the id string in
     * device; most actions open a screen for a result or confirm first, then call the API.
     */
    @Override
    @OnClick({R.id.rlt_back, R.id.tv_uselog, R.id.tv_errlog, R.id.tv_switch_on, R.id.tv_switch_off, R.id.tv_yhxg, R.id.tv_zddd, R.id.tv_xgdb, R.id.tv_czjl, R.id.tv_dbewm, R.id.tv_sgsk, R.id.tv_ghdb, R.id.tv_dskg, R.id.tv_swgt, R.id.tv_qkdb, R.id.tv_swcdz, R.id.tv_qxcdz, R.id.tv_qxcd, R.id.tv_xgdb1, R.id.tv_czjl1, R.id.tv_czjl2, R.id.tv_lylw, R.id.tv_lylw1, R.id.tv_lylw2, R.id.tv_cdewm, R.id.tv_ghdb1, R.id.tv_useladder})
    public void onClick(View view) {
        // Most branches read data, which stays null until onSuccess has stored a successful detail
        // result. Until then only the clicks that do not read it act.
        int id = view.getId();
        // The exempt ids either finish the activity or pass only the device string, so they work
        // before the first detail reply; every other branch reads fields from data.
        if (data == null && id != R.id.rlt_back && id != R.id.tv_uselog && id != R.id.tv_lylw && id != R.id.tv_lylw1 && id != R.id.tv_lylw2 && id != R.id.tv_xgdb && id != R.id.tv_xgdb1 && id != R.id.tv_qxcd) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_switch_off:
                // An onOffState below 1 means power is already off, so the off request is skipped;
                // the on branch below skips values above 0 for the same reason.
                if (data.getOnOffState() < 1) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerenduandianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Built inside the confirm listener so the device and idno are read from
                        // data at the moment of confirming, which may be newer than when the
                        // dialog opened.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "ammeterSwitch");
                        map.put("onOffState", String.valueOf(0));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "员工");
                        // The presenter sends the switch request; onAmmeterSwitchSuccess then
                        // flips the local state rather than fetching the detail again.
                        mPresenter.ammeterSwitch(map);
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
            case R.id.tv_switch_on://通电
                if (data.getOnOffState() > 0) {
                    return;
                }
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninshifouquerentongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "ammeterSwitch");
                        // Same request as the off branch except onOffState is 1.
                        map.put("onOffState", String.valueOf(1));
                        map.put("device", data.getDevice());
                        map.put("idno", data.getIdno());
                        map.put("type", "员工");
                        mPresenter.ammeterSwitch(map);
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
            case R.id.tv_dbewm:
            case R.id.tv_cdewm://二维码
                // Both QR code buttons open the same screen, passing the meter id, the charger
                // flag and a room label made of village title followed by meter title.
                intent = new Intent(mContext, AmmeterQrcode.class);
                intent.putExtra("idno", data.getIdno());
                intent.putExtra("hasCharger", data.getHasCharger());
                intent.putExtra("room", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_dskg:
                // Pattern 1 blocks timer settings and only shows a message; other patterns open
                // the timer list for this device.
                if (data.getPattern() == 1) {
                    showToast(getString(R.string.zb_cifangjianyiyourenruzhuzanbunengshezhi));
                    break;
                }
                intent = new Intent(mContext, UserAmmeterTimerList.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_errlog:
                intent = new Intent(mContext, StaffAmmeterErrlogList.class);
                // Error, ladder and recharge-record screens are filtered by the same
                // village-plus-title keyword rather than by device.
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_uselog://用电记录
                // Usage records need only the device string, which is why this id is exempt from
                // the null check above.
                intent = new Intent(mContext, UserAmmeterUselogList.class);
                intent.putExtra("device", device);
                startActivity(intent);
                break;
            case R.id.tv_useladder://用电阶梯
                intent = new Intent(mContext, StaffAmmeterLadderList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivity(intent);
                break;
            case R.id.tv_czjl://充值记录
            case R.id.tv_czjl1:
            case R.id.tv_czjl2:
                // All three recharge-record buttons open the same list; setView decides which of
                // tvCzjl1 and tvCzjl2 is visible for charger meters.
                intent = new Intent(mContext, StaffAmmeterFinanceList.class);
                intent.putExtra("keyword", data.getVillageTitle() + data.getTitle());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sgsk://充值
                // Any getHasUnify() above 0 blocks recharge with a dialog that only has a confirm
                // button.
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    break;
                }
                // Manual "1" opens the manual collection screen; any other value, including null,
                // opens the payment screen.
                if ("1".equals(data.getManual())) {
                    intent = new Intent(mContext, StaffAmmeterControlSgsk.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                } else {
                    intent = new Intent(mContext, UserAmmeterPay.class);
                    intent.putExtra("device", device);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_ghdb://更换电表
            case R.id.tv_ghdb1:
                // The sheet lists scan replacement first and manual replacement second; the
                // positions 0 and 1 handled below follow this order.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_saomagenghuan));
                names.add(getString(R.string.zb_shoudonggenhuan));
                MySheet.sheetDialog(StaffAmmeterDetail.this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        switch (position) {
                            case 0://扫码更换
                                // When BaseContent.isXiaoMi is set the scanner starts without a
                                // permission check; otherwise it starts here only if the camera is
                                // already granted.
                                if (BaseContent.isXiaoMi) {
                                    intent = new Intent(mContext, CaptureActivity.class);
                                    intent.putExtra("nfrom", "staffChangeAmmeter");
                                    intent.putExtra("device", data.getDevice());
                                    startActivityForResult(intent, REQUEST_SCAN);
                                } else {
                                    // A false result means a request was just made;
                                    // onRequestPermissionsResult starts the scanner if the user
                                    // grants it.
                                    if (getCameraPermissions()) {
                                        intent = new Intent(mContext, CaptureActivity.class);
                                        intent.putExtra("nfrom", "staffChangeAmmeter");
                                        intent.putExtra("device", data.getDevice());
                                        startActivityForResult(intent, REQUEST_SCAN);
                                    }
                                }
                                break;
                            case 1://手动更换
                                // Manual replacement passes the current device as oldDevice and
                                // uses the same request code as scanning; onActivityResult reloads
                                // only on result code 1.
                                intent = new Intent(mContext, StaffAmmeterChange.class);
                                intent.putExtra("oldDevice", device);
                                startActivityForResult(intent, REQUEST_SCAN);
                                break;
                        }
                    }
                }, names);
                break;
            case R.id.tv_xgdb:
            case R.id.tv_xgdb1:
                // Both edit buttons use only device, so they work before the detail arrives.
                intent = new Intent(mContext, StaffAmmeterControlXgdb.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lylw://蓝牙连网
            case R.id.tv_lylw1:
            case R.id.tv_lylw2:
                // Bluetooth networking is started with the fixed source "ammeter" so the next
                // screen knows it came from a meter page.
                intent = new Intent(mContext, BluetoothNetwork.class);
                intent.putExtra("nfrom", "ammeter");
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_yhxg:
                // Pattern 2 shows the pooled type sheet instead; each entry gets the
                // current-choice suffix when getPooledType() matches it (1 manual, 2 automatic).
                if (data.getPattern() == 2) {
                    names = new ArrayList<>();
                    names.add(data.getPooledType() == 1 ? (getString(R.string.zb_shoudonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")") : getString(R.string.zb_shoudonggongtan));
                    names.add(data.getPooledType() == 2 ? (getString(R.string.zb_zidonggongtan) + "(" + getString(R.string.zb_dangqianxuanze) + ")") : getString(R.string.zb_zidonggongtan));
                    MySheet.sheetDialog(StaffAmmeterDetail.this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            switch (position) {
                                case 0:
                                    // Sheet position 0 maps to type 0 and position 1 to type 1;
                                    // settingPooled turns those into pooledType "1" and "2".
                                    settingPooled(data.getIdno(), 0);
                                    break;
                                case 1:
                                    settingPooled(data.getIdno(), 1);
                                    break;
                            }
                        }
                    }, names);
                    break;
                }
                // getHouseId() must hold an integer string, as parseInt throws otherwise; any id
                // above 0 means the meter is bound to a room, so the user is sent to that room's
                // page instead.
                if (Integer.parseInt(data.getHouseId()) > 0) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_cishebeiyibangdingfangjianqingdaobangdingfangjiancaozuo));
                    customDialog.setOnConfirmListener(getString(R.string.zb_qianwang), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            intent = new Intent(mContext, StaffLockDetail.class);
                            // The room page is opened without waiting for a result, so returning
                            // from it does not trigger a reload here.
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
                // Reached only when the pattern is not 2 and houseId is 0 or less.
                intent = new Intent(mContext, StaffAmmeterControlYhxg.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_zddd:
                // Pattern above 1 turns this button into clearing the pooled sub-meters after
                // confirmation; lower patterns go on to the automatic power-off checks.
                if (data.getPattern() > 1) {
                    customDialog = new CustomDialog(mContext)
                            .setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquerenyaoquxiaocigongtanbiaobangdingdezibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "staffClearPooledAmmeter");
                            map.put("device", device);
                            // Runs the request on the io scheduler and delivers on the main
                            // thread; the map step returns its input unchanged.
                            ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .map(new Function<BaseModel, BaseModel>() {
                                        @Override
                                        public BaseModel apply(BaseModel baseModel) throws Exception {
                                            return baseModel;
                                        }
                                    }).subscribe(new Consumer<BaseModel>() {
                                @Override
                                public void accept(BaseModel baseModel) throws Exception {
                                    // Success reloads the detail and shows the server message;
                                    // errors are only printed to the log.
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
                }
                // Like recharge, any getHasUnify() above 0 blocks automatic power-off with a
                // confirm-only dialog.
                if (data.getHasUnify() > 0) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_tongfumoshijinzhicaozuo)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                    break;
                }
                intent = new Intent(mContext, StaffAmmeterControlZddd.class);
                intent.putExtra("device", device);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qxcd:// 取消充电
                // Cancel charging uses only device, so it also works before the detail arrives.
                customDialog = new CustomDialog(mContext)
                        .setTile(getString(R.string.zb_xiaoxitishi))
                        .setMessage(getString(R.string.zb_ninquerenyaoquxiaochongdianma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "staffAmmeterCancelCharger");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .map(new Function<BaseModel, BaseModel>() {
                                    @Override
                                    public BaseModel apply(BaseModel baseModel) throws Exception {
                                        return baseModel;
                                    }
                                }).subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                showToast(baseModel.getMsg());
                                // The reload waits 1500 ms after the reply rather than running at
                                // once as the other actions do.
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
            case R.id.tv_swgt:
                // The message asks to cancel pooled status when getHasPooled() is above 0 and to
                // set it otherwise; the request sent is the same either way.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(data.getHasPooled() > 0 ? R.string.zb_ninquerenyaoquxiaociweigongtanbiaoma : R.string.zb_ninquerenyaoshezhiciweigongtanbiaoma));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        // A single staffSettingPooledAmmeter request serves both setting and
                        // cancelling.
                        map.put("do", "staffSettingPooledAmmeter");
                        map.put("device", device);
                        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseModel>() {
                            @Override
                            public void accept(BaseModel baseModel) throws Exception {
                                // The detail is reloaded so the label chosen in setView follows
                                // the new pooled state.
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
        }
    }


    /**
     * Checks with the server whether the pooled type can be applied to the meter pidno, and opens
     * the sub-meter selection screen only when the result is "1". Type 0 becomes pooledType "1"
     * and any other type "2"; for example, choosing the second sheet entry sends type 1, so
     * pooledType "2" goes to both the request and the next screen. Failed checks show the server
     * message, and network errors are only printed.
     */
    private void settingPooled(String pidno, int type) {
        String pooledType;
        if (type == 0) {
            pooledType = "1";
        } else {
            pooledType = "2";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "checkPooledAmount");
        map.put("nfrom", "ammeter");
        map.put("pidno", pidno);
        map.put("pooledType", pooledType);
        ApiRetrofit.getInstance().getApiService().baseModel(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseModel, BaseModel>() {
                    @Override
                    public BaseModel apply(BaseModel baseModel) throws Exception {
                        return baseModel;
                    }
                }).subscribe(new Consumer<BaseModel>() {
            @Override
            public void accept(BaseModel baseModel) throws Exception {
                // Result "1" allows the selection; the screen opens for a result, so a child
                // returning code 1 reloads this page.
                if ("1".equals(baseModel.getResult())) {
                    intent = new Intent(mContext, StaffAmmeterSelectPooled.class);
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
     * 初始化数据
     */
    private String device = "";
    /**
     * Two-decimal pattern for every reading and amount in setView; for example, voltage "2205"
     * divided by 10 gives 220.5, formatted "220.50", before MyCheck.trimZero post-processes it.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void initData() {
        // The device is read from the launch intent on every call, so refreshes always use the
        // device this screen was opened with.
        intent = getIntent();
        device = intent.getStringExtra("device");
        // A device that MyCheck.isNull rejects closes the screen, since every request and many
        // taps depend on it.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffAmmeterDetail");
            map.put("device", device);
            // The reply arrives in onSuccess; pull to refresh, the 15-second loop and returning
            // children all come through here.
            mPresenter.staffAmmeterDetail(map);
        }
    }

    /**
     * Sheet entries, rebuilt before each sheet dialog opens.
     */
    private List<String> names;

    /***
     * 详情接口
     * @param baseModel
     */
    @Override
    public void onSuccess(BaseModel<AmmeterBean> baseModel) {
        // Only result "1" replaces data and repaints; any other result keeps the previous data and
        // page and shows the server message.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    /**
     * 上电与断电
     *
     * @param baseModel
     */
    @Override
    public void onAmmeterSwitchSuccess(BaseModel baseModel) {
        // On success the cached onOffState is flipped locally; for example, a state of 1 becomes
        // 0, and setView then shows the off images and the red off button.
        if ("1".equals(baseModel.getResult())) {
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

    /**
     * 加载数据
     * @param data
     */
    private void setView(AmmeterBean data) {
        // Fills every part of the page from one detail; each call sets the values again so
        // repeated refreshes overwrite the previous state.
        tvTitle.setText(data.getVillageTitle() + data.getTitle());//标题
        tvPattern.setText(MyMeter.getAmmeterPattern(mContext, data));
        // getBattery() must have at least eight characters, one per digit box; the first character
        // goes to tvBattery1 and the eighth to tvBattery8, and a shorter string throws.
        tvBattery1.setText(data.getBattery().substring(0, 1));
        tvBattery2.setText(data.getBattery().substring(1, 2));
        tvBattery3.setText(data.getBattery().substring(2, 3));
        tvBattery4.setText(data.getBattery().substring(3, 4));
        tvBattery5.setText(data.getBattery().substring(4, 5));
        tvBattery6.setText(data.getBattery().substring(5, 6));
        tvBattery7.setText(data.getBattery().substring(6, 7));
        tvBattery8.setText(data.getBattery().substring(7, 8));

        // The anomaly icon shows an error when the meter is overdue (nowTime later than updateTime
        // plus BaseContent.netWorkTime) or overloaded (currentsState above 0).
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime || data.getCurrentsState() > 0) {//异常记录
            tvAnomaly.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvAnomaly.setImageResource(R.mipmap.ic_state_ok);
        }

        // Any onOffState below 1 counts as off, so the gray on button and red off button mark that
        // state; 1 or more shows the reverse with green.
        if (data.getOnOffState() < 1) {//通电或断电状态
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
        // The same overdue test as the anomaly icon decides online or offline; for example, with
        // updateTime 1000 and netWorkTime 300, a nowTime of 1301 shows offline and 1300 online.
        if (data.getNowTime() > data.getUpdateTime() + BaseContent.netWorkTime) {
            tvNetwork.setImageResource(R.mipmap.ic_state_err);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_err);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_lixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));//网络状态
        } else {
            tvNetwork.setImageResource(R.mipmap.ic_state_ok);
            tvNetworkImg.setImageResource(R.mipmap.ic_network_ok);
            tvNetworkState.setText(Html.fromHtml(getString(R.string.zb_dianbiaozhuangtai_1) + "<font color=\"#FF5B00\">" + getString(R.string.zb_zaixian) + "</font>", Html.FROM_HTML_MODE_COMPACT));//网络状态
        }

        // The last reading time is shown as sent by the server, without formatting.
        tvLastUpdateTime.setText(Html.fromHtml(getString(R.string.zb_zuihouchaobiaoshijian_1) + "<font color=\"#FF5B00\">" + data.getLastUpdateTime() + "</font>", Html.FROM_HTML_MODE_COMPACT));//最后抄表时间

        if (data.getCurrentsState() > 0) {//过载或正常
            tvOverload.setImageResource(R.mipmap.ic_state_err);
        } else {
            tvOverload.setImageResource(R.mipmap.ic_state_ok);
        }

        // Raw strings are scaled before formatting: current divided by 1000 and voltage and power
        // by 10; for example, current "5000" becomes 5.0, formatted "5.00". Each string must parse
        // as a float.
        String currents = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents()) / 1000));
        String voltage = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage()) / 10));
        String power = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower()) / 10));
        // Usage, deducted amount and balance are formatted directly without scaling.
        String useBattery = MyCheck.trimZero(df.format(data.getUseBattery()));
        String usePrice = MyCheck.trimZero(df.format(data.getUsePrice()));
        String excessPrice = MyCheck.trimZero(df.format(data.getExcessPrice()));

        tvIdno.setText(Html.fromHtml(getString(R.string.zb_dianbiaohao_1) + "<font color=\"#000000\">" + data.getIdno() + "</font>", Html.FROM_HTML_MODE_COMPACT));//电表号
        tvCurrents.setText(Html.fromHtml(getString(R.string.zb_dianliu_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));//实时电流
        tvVoltage.setText(Html.fromHtml(getString(R.string.zb_dianya_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));//实时电压
        tvPower.setText(Html.fromHtml(getString(R.string.zb_gonglv_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));//实时功率
        tvUseBattery.setText(Html.fromHtml(getString(R.string.zb_yiyongdian_1) + "<font color=\"#000000\">" + useBattery + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));//已用电
        tvUsePrice.setText(Html.fromHtml(getString(R.string.zb_yikoufei_1) + "<font color=\"#000000\">" + usePrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));//已扣费
        tvExcessPrice.setText(Html.fromHtml(getString(R.string.zb_yuer_1) + "<font color=\"#000000\">" + excessPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));//余额

        // Three-phase meters hide the single-phase group and show three phase rows; the
        // single-phase fields feed phase A and the suffixed fields 1 and 2 feed phases B and C.
        if (data.isThreeItems()) {//三相电
            tvOneItems.setVisibility(View.GONE);
            String currents1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents1()) / 1000));
            String voltage1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage1()) / 10));
            String power1 = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower1()) / 10));
            String currents2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getCurrents2()) / 1000));
            String voltage2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getVoltage2()) / 10));
            String power2 = MyCheck.trimZero(df.format(Float.parseFloat(data.getPower2()) / 10));

            tvThreeItems.setVisibility(View.VISIBLE);
            // Phase A reuses currents, voltage and power computed above for the single-phase rows.
            tvCurrents1.setText(Html.fromHtml(getString(R.string.zb_dianliua_1) + "<font color=\"#000000\">" + currents + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));//实时A电流
            tvVoltage1.setText(Html.fromHtml(getString(R.string.zb_dianyaa_1) + "<font color=\"#000000\">" + voltage + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));//实时a电压
            tvPower1.setText(Html.fromHtml(getString(R.string.zb_gonglva_1) + "<font color=\"#000000\">" + power + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));//实时a功率

            tvCurrents2.setText(Html.fromHtml(getString(R.string.zb_dianliub_1) + "<font color=\"#000000\">" + currents1 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));//实时B电流
            tvVoltage2.setText(Html.fromHtml(getString(R.string.zb_dianyab_1) + "<font color=\"#000000\">" + voltage1 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));//实时b电压
            tvPower2.setText(Html.fromHtml(getString(R.string.zb_gonglvb_1) + "<font color=\"#000000\">" + power1 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));//实时b功率

            tvCurrents3.setText(Html.fromHtml(getString(R.string.zb_dianliuc_1) + "<font color=\"#000000\">" + currents2 + "</font><font color=\"#646464\">A</font>", Html.FROM_HTML_MODE_COMPACT));//实时C电流
            tvVoltage3.setText(Html.fromHtml(getString(R.string.zb_dianyac_1) + "<font color=\"#000000\">" + voltage2 + "</font><font color=\"#646464\">V</font>", Html.FROM_HTML_MODE_COMPACT));//实时c电压
            tvPower3.setText(Html.fromHtml(getString(R.string.zb_gonglvc_1) + "<font color=\"#000000\">" + power2 + "</font><font color=\"#646464\">W</font>", Html.FROM_HTML_MODE_COMPACT));//实时c功率
        }

        // Pooled usage is shown only when sublevel is above 0; otherwise tvSublevel is hidden.
        if (data.getSublevel() > 0) {
            String usePooledBattery = MyCheck.trimZero(df.format(data.getUsePooledBattery()));
            String usePooledPrice = MyCheck.trimZero(df.format(data.getUsePooledPrice()));
            tvSublevel.setVisibility(View.VISIBLE);
            tvUsePooledBattery.setText(Html.fromHtml(getString(R.string.zb_gongyongdian_1) + "<font color=\"#000000\">" + usePooledBattery + "</font><font color=\"#646464\">" + getString(R.string.zb_unitdu) + "</font>", Html.FROM_HTML_MODE_COMPACT));//公用电
            tvUsePooledPrice.setText(Html.fromHtml(getString(R.string.zb_gongkoufei_1) + "<font color=\"#000000\">" + usePooledPrice + "</font><font color=\"#646464\">" + getString(R.string.zb_unityuan) + "</font>", Html.FROM_HTML_MODE_COMPACT));//公扣费
        } else {
            tvSublevel.setVisibility(View.GONE);
        }

        // Signal thresholds: 10 or less uses image 1, 11 to 15 image 2, 16 to 20 image 3, 21 to 25
        // image 4, and anything higher image 5; for example, 18 shows ic_signals_3.
        if (data.getDiverse() == 2 || data.getDiverse() == 4) {//信号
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

        // The power switch row is hidden only for getDiverse1() equal to 2, so the on and off
        // buttons exist only for other values.
        if (data.getDiverse1() != 2) {//继电器
            tvSwitch.setVisibility(View.VISIBLE);
        } else {
            tvSwitch.setVisibility(View.GONE);
        }

        // Pattern 2 and 1 have their own mode text; every other value, including 0 and negatives,
        // shows the self-use text.
        if (data.getPattern() == 2) {//公摊模式
            tvPattern1.setText(getString(R.string.zb_gongtan_0));
        } else if (data.getPattern() == 1) {//可用模式
            tvPattern1.setText(getString(R.string.zb_keyong_0));
        } else {
            tvPattern1.setText(getString(R.string.zb_ziyong_0));//自用模式
        }
        // The limit is divided by 1000 before "A" is appended.
        tvLimitCurrents.setText(data.getLimitCurrents() / 1000 + "A");


        // Tiered meters show up to three prices and thresholds joined by a black bar; tiers 1 and
        // 2 are added only when their price parses above 0, and the first threshold is always
        // "0.00".
        if (data.getHasLadder() > 0) {
            tvUnit.setVisibility(View.GONE);
            tvStage.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.VISIBLE);//阶梯列表
            // For example, base price 0.5 and tier 1 price 0.8 at stage 100 give a price line of
            // the base price and 0.8 split by a bar, and a ladder line of 0.00 and 100 split the
            // same way.
            tvStagePrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
            tvStageLadder.setText("0.00" + getString(R.string.zb_unitdu));
            if (Float.parseFloat(data.getUnitPrice1()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice1() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage1() + getString(R.string.zb_unitdu));
            }
            if (Float.parseFloat(data.getUnitPrice2()) > 0) {
                tvStagePrice.setText(tvStagePrice.getText() + " <font color=\"#000000\">|</font> " + getString(R.string.zb_unityuan_1) + data.getUnitPrice2() + "/" + getString(R.string.zb_unitdu));
                tvStageLadder.setText(tvStageLadder.getText() + " <font color=\"#000000\">|</font> " + data.getStage2() + getString(R.string.zb_unitdu));
            }
            // The bar markup is kept as plain text while building and only parsed as HTML here,
            // after all tiers have been appended.
            tvStagePrice.setText(Html.fromHtml(String.valueOf(tvStagePrice.getText()), Html.FROM_HTML_MODE_COMPACT));
            tvStageLadder.setText(Html.fromHtml(String.valueOf(tvStageLadder.getText()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvStage.setVisibility(View.GONE);
            tvUnit.setVisibility(View.VISIBLE);
            tvUseladder.setVisibility(View.GONE);//阶梯列表
            tvUnitPrice.setText(getString(R.string.zb_unityuan_1) + data.getUnitPrice() + "/" + getString(R.string.zb_unitdu));
        }

        // Only staff whose type equals the administrator string see the management box.
        if ("管理员".equals(data.getStaffType())) {
            tvManageBox.setVisibility(View.VISIBLE);
        } else {
            tvManageBox.setVisibility(View.GONE);
        }

        // Charger meters switch to the charger group and its record and Bluetooth buttons; the
        // non-charger branch leaves tvCzjl1, tvCzjl2, tvLylw1 and tvLylw2 as they were.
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


        // The pooled toggle label is set only when the admin group is visible.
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

        // The no-pooled group is hidden whenever the meter is itself a pooled meter.
        if (data.getHasPooled() > 0) {
            tvNopooled.setVisibility(View.GONE);
        } else {
            tvNopooled.setVisibility(View.VISIBLE);
        }

        // These labels must match the onClick branches for tvYhxg and tvZddd, which test the same
        // pattern values.
        if (data.getPattern() == 2) {
            tvYhxg.setText(getString(R.string.zb_gongtanshezhi));
            tvZddd.setText(getString(R.string.zb_qingchugongtan));
        } else if (data.getPattern() == 1) {
            tvYhxg.setText(getString(R.string.zb_zuketuifang));
            tvZddd.setText(getString(R.string.zb_zidongduandian));
        } else {
            tvYhxg.setText(getString(R.string.zb_zukeruzhu));
            tvZddd.setText(getString(R.string.zb_zidongduandian));
        }

        // Same manual test as the recharge tap, so the label and the screen opened stay in step.
        if ("1".equals(data.getManual())) {
            tvSgsk.setText(getString(R.string.zb_shougongshoukuan));
        } else {
            tvSgsk.setText(getString(R.string.zb_dianbiaochongzhi));
        }
    }


    @Override
    public void showLoading() {
        // The base class shows its loading dialog first; from the second call on, dissMissDialog
        // runs right after, so later refreshes, including the 15-second loop, do not keep a
        // loading dialog up.
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // A new task is built on each start; it posts itself again 15000 ms later before loading,
        // so the cycle continues until onPause removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 15000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first automatic refresh comes 15 seconds after resuming, not at once.
        handler.postDelayed(runnable, 15000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the posted task stops the loop while the screen is not in front; the 1500 ms
        // reload posted after cancelling a charge is a separate task and is not removed here.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Child screens signal a change by returning result code 1, whatever the request code; any
        // other code leaves the page as is.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //region相机权限
    private final static int REQUEST_CAMERA_PERMISSION = 100;// 相机权限
    /**
     * Request code of the meter change started in onClick (by scan or by hand) and of the scan
     * started after the camera grant.
     */
    private final static int REQUEST_SCAN = 0;// 扫二维码.

    /**
     * 相机权限
     * @return 相机权限验证结果
     */
    public boolean getCameraPermissions() {
        // Returns true only when the camera is already granted; otherwise it requests the
        // permission, shows an explanation banner and returns false so the caller does not start
        // the scanner.
        boolean success = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The grant or denial comes back in onRequestPermissionsResult under
            // REQUEST_CAMERA_PERMISSION.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            success = false;
        }
        if (!success) {
            // The banner lasts 86400000 ms, one day, so it stays until onRequestPermissionsResult
            // hides it.
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000L)
                    .show();
        }
        return success;
    }

    /**
     * 权限分配后返回
     * @param requestCode
     * @param permissions
     * @param grantResults 0为通过
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // The camera explanation banner is hidden on every answer, granted or denied.
                Alerter.hide();
                // An empty grant array, as when the request is interrupted, counts as not granted
                // and starts nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intent = new Intent(mContext, CaptureActivity.class);
                    intent.putExtra("nfrom", "staffChangeAmmeter");
                    // The scanner gets the device from data, which is set because this path starts
                    // from the replace-meter tap that requires it.
                    intent.putExtra("device", data.getDevice());
                    startActivityForResult(intent, REQUEST_SCAN);
                }
                break;
        }
        // The base class is called for every request code after the camera case has been handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    // endregion
}
