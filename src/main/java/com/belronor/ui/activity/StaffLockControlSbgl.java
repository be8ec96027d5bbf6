/*
 * Shows one house's four device slots and lets staff bind, unbind or open each device. initData
 * sends a staffLockControlDetail request for the houseId extra through the presenter. onSuccess
 * stores the returned LockControlBean in data, and setView draws it into either the TF block or
 * the other block. onClick turns taps into one of two things: a confirm dialog that posts an
 * unbind request through staffLockControlSetting, or a child screen started with request code 1. A
 * successful unbind, a child screen returning result code 1, and a pull-down all call initData, so
 * changes appear by reloading rather than by editing views in place.
 */
package com.belronor.ui.activity;

import android.content.Intent;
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
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * The generic parameter types BaseActivity's mPresenter as StaffLockControlPresenter. onSuccess
 * and onControlSuccess are the StaffLockControlView callbacks this activity implements.
 */
public class StaffLockControlSbgl extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    /**
     * Scroll container for the whole screen. initView sets it to pull-down only, and a pull-down
     * reloads the detail.
     */
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    /**
     * Per-slot views for the non-TF block. The digit in each name matches the getArrN slot that
     * setView reads, so slot 1 views always show getArr1 and so on.
     */
    @BindView(R.id.tv_qt1_state_img)
    ImageView tvQt1StateImg;
    @BindView(R.id.tv_qt1_title)
    TextView tvQt1Title;
    @BindView(R.id.tv_qt1_idno)
    TextView tvQt1Idno;
    @BindView(R.id.tv_qt1_excess_price)
    TextView tvQt1ExcessPrice;
    @BindView(R.id.tv_qt1_network_img)
    ImageView tvQt1NetworkImg;
    @BindView(R.id.tv_qt2_state_img)
    ImageView tvQt2StateImg;
    @BindView(R.id.tv_qt2_title)
    TextView tvQt2Title;
    @BindView(R.id.tv_qt2_idno)
    TextView tvQt2Idno;
    @BindView(R.id.tv_qt2_excess_price)
    TextView tvQt2ExcessPrice;
    @BindView(R.id.tv_qt2_network_img)
    ImageView tvQt2NetworkImg;
    @BindView(R.id.tv_qt3_state_img)
    ImageView tvQt3StateImg;
    @BindView(R.id.tv_qt3_title)
    TextView tvQt3Title;
    @BindView(R.id.tv_qt3_idno)
    TextView tvQt3Idno;
    @BindView(R.id.tv_qt3_excess_price)
    TextView tvQt3ExcessPrice;
    @BindView(R.id.tv_qt3_network_img)
    ImageView tvQt3NetworkImg;
    @BindView(R.id.tv_qt4_state_img)
    ImageView tvQt4StateImg;
    @BindView(R.id.tv_qt4_title)
    TextView tvQt4Title;
    @BindView(R.id.tv_qt4_idno)
    TextView tvQt4Idno;
    @BindView(R.id.tv_qt4_excess_price)
    TextView tvQt4ExcessPrice;
    @BindView(R.id.tv_qt4_network_img)
    ImageView tvQt4NetworkImg;
    @BindView(R.id.tv_sum_excess_price)
    TextView tvSumExcessPrice;
    /**
     * Bind, unbind and manage buttons per slot. onClick routes a slot's bind and unbind ids to one
     * shared case, so the action depends on the loaded bind state, not on which button was tapped.
     */
    @BindView(R.id.tv_qt1_bind)
    TextView tvQt1Bind;
    @BindView(R.id.tv_qt1_unbind)
    TextView tvQt1Unbind;
    @BindView(R.id.tv_qt1_manage)
    TextView tvQt1Manage;
    @BindView(R.id.tv_qt2_bind)
    TextView tvQt2Bind;
    @BindView(R.id.tv_qt2_unbind)
    TextView tvQt2Unbind;
    @BindView(R.id.tv_qt2_manage)
    TextView tvQt2Manage;
    @BindView(R.id.tv_qt3_bind)
    TextView tvQt3Bind;
    @BindView(R.id.tv_qt3_unbind)
    TextView tvQt3Unbind;
    @BindView(R.id.tv_qt3_manage)
    TextView tvQt3Manage;
    @BindView(R.id.tv_qt4_bind)
    TextView tvQt4Bind;
    @BindView(R.id.tv_qt4_unbind)
    TextView tvQt4Unbind;
    @BindView(R.id.tv_qt4_manage)
    TextView tvQt4Manage;
    /**
     * TF-block slot views. Slot 1 shows getUseBattery, slots 2 and 3 show getUseTonnage, slot 4
     * shows getUseStere, and every slot shows getUsePrice.
     */
    @BindView(R.id.tv_tf1_bind)
    TextView tvTf1Bind;
    @BindView(R.id.tv_tf1_state_img)
    ImageView tvTf1StateImg;
    @BindView(R.id.tv_tf1_idno)
    TextView tvTf1Idno;
    @BindView(R.id.tv_tf1_use_battery)
    TextView tvTf1UseBattery;
    @BindView(R.id.tv_tf1_use_price)
    TextView tvTf1UsePrice;
    @BindView(R.id.tv_tf1_network_img)
    ImageView tvTf1NetworkImg;
    @BindView(R.id.tv_tf2_bind)
    TextView tvTf2Bind;
    @BindView(R.id.tv_tf2_state_img)
    ImageView tvTf2StateImg;
    @BindView(R.id.tv_tf2_idno)
    TextView tvTf2Idno;
    @BindView(R.id.tv_tf2_use_tonnage)
    TextView tvTf2UseTonnage;
    @BindView(R.id.tv_tf2_use_price)
    TextView tvTf2UsePrice;
    @BindView(R.id.tv_tf2_network_img)
    ImageView tvTf2NetworkImg;
    @BindView(R.id.tv_tf3_bind)
    TextView tvTf3Bind;
    @BindView(R.id.tv_tf3_state_img)
    ImageView tvTf3StateImg;
    @BindView(R.id.tv_tf3_idno)
    TextView tvTf3Idno;
    @BindView(R.id.tv_tf3_use_tonnage)
    TextView tvTf3UseTonnage;
    @BindView(R.id.tv_tf3_use_price)
    TextView tvTf3UsePrice;
    @BindView(R.id.tv_tf3_network_img)
    ImageView tvTf3NetworkImg;
    @BindView(R.id.tv_tf4_bind)
    TextView tvTf4Bind;
    @BindView(R.id.tv_tf4_state_img)
    ImageView tvTf4StateImg;
    @BindView(R.id.tv_tf4_idno)
    TextView tvTf4Idno;
    @BindView(R.id.tv_tf4_use_stere)
    TextView tvTf4UseStere;
    @BindView(R.id.tv_tf4_use_price)
    TextView tvTf4UsePrice;
    @BindView(R.id.tv_tf4_network_img)
    ImageView tvTf4NetworkImg;
    @BindView(R.id.tv_tf1_unbind)
    TextView tvTf1Unbind;
    @BindView(R.id.tv_tf1_manage)
    TextView tvTf1Manage;
    @BindView(R.id.tv_tf2_unbind)
    TextView tvTf2Unbind;
    @BindView(R.id.tv_tf2_manage)
    TextView tvTf2Manage;
    @BindView(R.id.tv_tf3_unbind)
    TextView tvTf3Unbind;
    @BindView(R.id.tv_tf3_manage)
    TextView tvTf3Manage;
    @BindView(R.id.tv_tf4_unbind)
    TextView tvTf4Unbind;
    @BindView(R.id.tv_tf4_manage)
    TextView tvTf4Manage;
    /**
     * Written only in the TF branch of setView, from data.getUseUnifyPrice().
     */
    @BindView(R.id.tv_use_unify_price)
    TextView tvUseUnifyPrice;
    /**
     * These three buttons open child screens keyed by data.getHouseId(). They sit inside tvBtns,
     * which setView shows only in the TF branch for the matching staff type.
     */
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_tfewm)
    TextView tvTfewm;
    @BindView(R.id.tv_tfsz)
    TextView tvTfsz;
    /**
     * Top-level containers for the two layouts. After setView exactly one of tvQt and tvTf is
     * VISIBLE.
     */
    @BindView(R.id.tv_qt)
    LinearLayout tvQt;
    @BindView(R.id.tv_tf)
    LinearLayout tvTf;
    @BindView(R.id.tv_btns)
    LinearLayout tvBtns;
    /**
     * Detail rows under each non-TF slot. setView hides them together with the state and network
     * icons when that slot has nothing bound.
     */
    @BindView(R.id.tv_qt13)
    LinearLayout tvQt13;
    @BindView(R.id.tv_qt23)
    LinearLayout tvQt23;
    @BindView(R.id.tv_qt33)
    LinearLayout tvQt33;
    @BindView(R.id.tv_qt1)
    LinearLayout tvQt1;
    @BindView(R.id.tv_qt11)
    LinearLayout tvQt11;
    @BindView(R.id.tv_qt12)
    LinearLayout tvQt12;
    @BindView(R.id.tv_qt2)
    LinearLayout tvQt2;
    @BindView(R.id.tv_qt21)
    LinearLayout tvQt21;
    @BindView(R.id.tv_qt22)
    LinearLayout tvQt22;
    @BindView(R.id.tv_qt3)
    LinearLayout tvQt3;
    @BindView(R.id.tv_qt31)
    LinearLayout tvQt31;
    @BindView(R.id.tv_qt32)
    LinearLayout tvQt32;
    @BindView(R.id.tv_qt4)
    LinearLayout tvQt4;
    @BindView(R.id.tv_qt41)
    LinearLayout tvQt41;
    @BindView(R.id.tv_qt42)
    LinearLayout tvQt42;
    @BindView(R.id.tv_qt43)
    LinearLayout tvQt43;
    /**
     * TF slot containers and their detail rows. setView toggles only the N2 rows of these, tying
     * them to each slot's bind state.
     */
    @BindView(R.id.tv_tf1)
    LinearLayout tvTf1;
    @BindView(R.id.tv_tf11)
    LinearLayout tvTf11;
    @BindView(R.id.tv_tf12)
    LinearLayout tvTf12;
    @BindView(R.id.tv_tf2)
    LinearLayout tvTf2;
    @BindView(R.id.tv_tf21)
    LinearLayout tvTf21;
    @BindView(R.id.tv_tf22)
    LinearLayout tvTf22;
    @BindView(R.id.tv_tf3)
    LinearLayout tvTf3;
    @BindView(R.id.tv_tf31)
    LinearLayout tvTf31;
    @BindView(R.id.tv_tf32)
    LinearLayout tvTf32;
    @BindView(R.id.tv_tf4)
    LinearLayout tvTf4;
    @BindView(R.id.tv_tf41)
    LinearLayout tvTf41;
    @BindView(R.id.tv_tf42)
    LinearLayout tvTf42;
    /**
     * Totals row for the TF block. It is shown only when at least one of the four slots is bound.
     */
    @BindView(R.id.tv_total)
    LinearLayout tvTotal;


    /**
     * Reassigned on every unbind tap. The anonymous listeners read this field when clicked, so
     * they dismiss whichever dialog was created last.
     */
    CustomDialog customDialog;
    /**
     * Shared by every click case. Each case assigns a new Intent before use, so no extras carry
     * over between taps.
     */
    private Intent intent = null;
    /**
     * Read from the launching intent on each initData call. Unbind requests send this value, while
     * child screens get data.getHouseId() from the loaded detail instead.
     */
    private String houseId = "";
    /**
     * Null until the first successful detail response. It is replaced on each later success and
     * left untouched when a response reports failure.
     */
    private LockControlBean data;
    /**
     * Fixed two-decimal pattern applied before MyCheck.trimZero. For example 12.5 formats as
     * "12.50" and 3 as "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected StaffLockControlPresenter createPresenter() {
        // Hands this activity to the presenter, which makes it the target of the
        // StaffLockControlView callbacks.
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_sbgl;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Shared setup from MyPullToRefresh runs first. The mode and listener set next then apply
        // to this screen.
        MyPullToRefresh.init(pullone);
        // PULL_FROM_START allows only pull-down, which is why onPullUpToRefresh is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the refresh animation at once rather than waiting for the response. New
                // data is drawn later when onSuccess runs, and a failed load just leaves the old
                // view in place.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_czjl, R.id.tv_sgsk, R.id.tv_tfsz,
            R.id.tv_qt1_bind, R.id.tv_qt1_unbind, R.id.tv_qt1_manage,
            R.id.tv_qt2_bind, R.id.tv_qt2_unbind, R.id.tv_qt2_manage,
            R.id.tv_qt3_bind, R.id.tv_qt3_unbind, R.id.tv_qt3_manage,
            R.id.tv_qt4_bind, R.id.tv_qt4_unbind, R.id.tv_qt4_manage,
            R.id.tv_tf1_bind, R.id.tv_tf1_unbind, R.id.tv_tf1_manage,
            R.id.tv_tf2_bind, R.id.tv_tf2_unbind, R.id.tv_tf2_manage,
            R.id.tv_tf3_bind, R.id.tv_tf3_unbind, R.id.tv_tf3_manage,
            R.id.tv_tf4_bind, R.id.tv_tf4_unbind, R.id.tv_tf4_manage,
            R.id.tv_tfewm})
    public void onClick(View view) {
        // Each case either finishes, opens a child screen with request code 1, or shows an unbind
        // confirm dialog. onActivityResult reloads only on result code 1, whatever the request
        // code.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_tfewm:
                // Gives the QR screen the house id and room name from the loaded detail.
                intent = new Intent(mContext, LockUnifyQrcode.class);
                intent.putExtra("houseId", data.getHouseId());
                intent.putExtra("room", data.getRoom());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_czjl:
                // The record list needs the room from data, so the tap does nothing until a detail
                // response has been stored.
                if (data == null) {
                    break;
                }
                intent = new Intent(mContext, StaffLockUnifyFinanceList.class);
                // The room name is passed as the "keyword" extra, not as a house id.
                intent.putExtra("keyword", data.getRoom());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sgsk:
                intent = new Intent(mContext, StaffLockUnifyManual.class);
                intent.putExtra("houseId", data.getHouseId());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tfsz:
                intent = new Intent(mContext, StaffLockUnifySetting.class);
                intent.putExtra("houseId", data.getHouseId());
                startActivityForResult(intent, 1);
                break;
            // Slot 1 from either block lands here. If getArr1 is bound, the tap asks to unbind;
            // otherwise it opens the selection screen. For example, with isHasBind true, tapping
            // tv_tf1_bind still shows the unbind dialog.
            case R.id.tv_qt1_bind:
            case R.id.tv_qt1_unbind:
            case R.id.tv_tf1_bind:
            case R.id.tv_tf1_unbind:
                if (data.getArr1().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdedianbiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request map is built only when confirm is tapped. Cancel
                            // therefore sends nothing.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("do", "staffLockUnbindAmmeter");
                            // Uses the houseId field from the launching intent, not
                            // data.getHouseId().
                            hashMap.put("houseId", houseId);
                            // The reply comes back through onControlSuccess, which reloads the
                            // detail on success.
                            mPresenter.staffLockControlSetting(hashMap);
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
                } else {
                    // Slot 1 is unbound, so the selection screen gets the house and village ids
                    // from the loaded detail.
                    intent = new Intent(mContext, StaffLockSelectAmmeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_qt1_manage:
            case R.id.tv_tf1_manage:
                intent = new Intent(mContext, StaffAmmeterDetail.class);
                // Passes slot 1's device object as the "device" extra to the detail screen.
                intent.putExtra("device", data.getArr1().getDevice());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qt2_bind:
            case R.id.tv_qt2_unbind:
            case R.id.tv_tf2_bind:
            case R.id.tv_tf2_unbind:
                // Slot 2 follows the same bound/unbound split as slot 1, using getArr2.
                if (data.getArr2().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdelengshuibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            // Slot 2 sends staffLockUnbindWatermeter with no "type" key. Slot 3
                            // sends the same "do" value plus type "one", and that key is the only
                            // thing telling the two slots apart.
                            hashMap.put("do", "staffLockUnbindWatermeter");
                            hashMap.put("houseId", houseId);
                            mPresenter.staffLockControlSetting(hashMap);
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
                } else {
                    intent = new Intent(mContext, StaffLockSelectWatermeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    // An empty "type" marks slot 2 for the selection screen, against "one" for
                    // slot 3 below.
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_qt2_manage:
            case R.id.tv_tf2_manage:
                intent = new Intent(mContext, StaffWatermeterDetail.class);
                // Slots 2 and 3 share StaffWatermeterDetail and differ only in which slot's device
                // is passed.
                intent.putExtra("device", data.getArr2().getDevice());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qt3_bind:
            case R.id.tv_qt3_unbind:
            case R.id.tv_tf3_bind:
            case R.id.tv_tf3_unbind:
                if (data.getArr3().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdereshuibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("do", "staffLockUnbindWatermeter");
                            hashMap.put("houseId", houseId);
                            // This extra key is what separates a slot 3 unbind from the slot 2
                            // unbind above.
                            hashMap.put("type", "one");
                            mPresenter.staffLockControlSetting(hashMap);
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
                } else {
                    intent = new Intent(mContext, StaffLockSelectWatermeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    // Selection for slot 3 uses the same screen as slot 2, told apart by type
                    // "one".
                    intent.putExtra("type", "one");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_qt3_manage:
            case R.id.tv_tf3_manage:
                intent = new Intent(mContext, StaffWatermeterDetail.class);
                intent.putExtra("device", data.getArr3().getDevice());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qt4_bind:
            case R.id.tv_qt4_unbind:
            case R.id.tv_tf4_bind:
            case R.id.tv_tf4_unbind:
                // Slot 4 uses the gas-meter unbind request and selection screen, with no type key.
                if (data.getArr4().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdeqibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("do", "staffLockUnbindGasmeter");
                            hashMap.put("houseId", houseId);
                            mPresenter.staffLockControlSetting(hashMap);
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
                } else {
                    intent = new Intent(mContext, StaffLockSelectGasmeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_qt4_manage:
            case R.id.tv_tf4_manage:
                intent = new Intent(mContext, StaffGasmeterDetail.class);
                // Passes slot 4's device object to StaffGasmeterDetail.
                intent.putExtra("device", data.getArr4().getDevice());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // Re-read on every call, so reloads after refreshes and results always use the launching
        // intent's id.
        houseId = getIntent().getStringExtra("houseId");
        // The screen closes when MyCheck.isNull reports the id, since every request here needs it.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("do", "staffLockControlDetail");
            hashMap.put("houseId", houseId);
            // Sent with every detail request as the fixed value "7".
            hashMap.put("currTab", "7");
            mPresenter.staffLockControlDetail(hashMap);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
        // Only a result of "1" counts as success. Any other value shows the server message and
        // keeps the previous data and view.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            // setView receives the bean just stored, so click handlers and the drawn view always
            // match.
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // After a successful unbind, the full detail is fetched again, which redraws the slot
            // as unbound.
            initData();
        } else {
            showToast(model.getMsg());
        }
    }

    /**
     * Redraws every bound view from the bean, choosing the TF block or the other block by getType.
     * Both branches set visibility for every toggled view, so a slot that goes from bound to
     * unbound between loads is fully reset.
     */
    private void setView(LockControlBean data) {
        tvRoom.setText(data.getRoom());
        // Label rules in order: type "GX" ignores the pattern. Otherwise the type picks tongfu or
        // putong and the pattern picks keyong or ziyong. For example, type "TF" with pattern 0
        // gives zb_tongfu_0 followed by zb_ziyong_0 inside the brackets.
        if ("GX".equals(data.getType())) {
            tvPattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
        } else {
            // Any pattern above 0 selects zb_keyong_0; zero or negative selects zb_ziyong_0.
            if (data.getPattern() > 0) {
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");
                }
            } else {
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                }
            }
        }
        // The TF block hides tvQt entirely. The non-TF views keep whatever they last showed but
        // stay hidden.
        if ("TF".equals(data.getType())) {
            tvTf.setVisibility(View.VISIBLE);
            tvQt.setVisibility(View.GONE);
            // When bound, the bind button is hidden and the id, usage, price and status icons are
            // filled. The unbound branch reverses each visibility change and writes zb_weibangding
            // in place of the id.
            if (data.getArr1().isHasBind()) {
                tvTf1Bind.setVisibility(View.GONE);
                tvTf1StateImg.setVisibility(View.VISIBLE);
                tvTf1NetworkImg.setVisibility(View.VISIBLE);
                tvTf12.setVisibility(View.VISIBLE);
                tvTf1Idno.setText(data.getArr1().getIdno());
                tvTf1UseBattery.setText(MyCheck.trimZero(df.format(data.getArr1().getUseBattery())));
                tvTf1UsePrice.setText(MyCheck.trimZero(df.format(data.getArr1().getUsePrice())));
                // An on/off state below 1, including 0 and any negative value, shows the error
                // icon.
                if (data.getArr1().getOnOffState() < 1) {
                    tvTf1StateImg.setImageResource(R.mipmap.ic_currents_err);
                } else {
                    tvTf1StateImg.setImageResource(R.mipmap.ic_currents_ok);
                }
                // The device counts as offline only when nowTime strictly exceeds updateTime plus
                // BaseContent.netWorkTime. For example, with updateTime 1000 and netWorkTime 300,
                // nowTime 1300 still shows ok but 1301 shows err.
                if (data.getNowTime() > (data.getArr1().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvTf1NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvTf1NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvTf1Idno.setText(getString(R.string.zb_weibangding));
                tvTf1Bind.setVisibility(View.VISIBLE);
                tvTf1StateImg.setVisibility(View.GONE);
                tvTf1NetworkImg.setVisibility(View.GONE);
                tvTf12.setVisibility(View.GONE);
            }

            if (data.getArr2().isHasBind()) {
                tvTf2Bind.setVisibility(View.GONE);
                tvTf2StateImg.setVisibility(View.VISIBLE);
                tvTf2NetworkImg.setVisibility(View.VISIBLE);
                tvTf22.setVisibility(View.VISIBLE);
                tvTf2Idno.setText(data.getArr2().getIdno());
                // Water slots in the TF block show tonnage, while slot 1 shows battery and slot 4
                // shows stere, each formatted the same way through df and trimZero.
                tvTf2UseTonnage.setText(MyCheck.trimZero(df.format(data.getArr2().getUseTonnage())));
                tvTf2UsePrice.setText(MyCheck.trimZero(df.format(data.getArr2().getUsePrice())));
                if (data.getArr2().getOnOffState() < 1) {
                    tvTf2StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvTf2StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > (data.getArr2().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvTf2NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvTf2NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvTf2Idno.setText(getString(R.string.zb_weibangding));
                tvTf2Bind.setVisibility(View.VISIBLE);
                tvTf2StateImg.setVisibility(View.GONE);
                tvTf2NetworkImg.setVisibility(View.GONE);
                tvTf22.setVisibility(View.GONE);
            }

            if (data.getArr3().isHasBind()) {
                tvTf3Bind.setVisibility(View.GONE);
                tvTf3StateImg.setVisibility(View.VISIBLE);
                tvTf3NetworkImg.setVisibility(View.VISIBLE);
                tvTf32.setVisibility(View.VISIBLE);
                tvTf3Idno.setText(data.getArr3().getIdno());
                tvTf3UseTonnage.setText(MyCheck.trimZero(df.format(data.getArr3().getUseTonnage())));
                tvTf3UsePrice.setText(MyCheck.trimZero(df.format(data.getArr3().getUsePrice())));
                if (data.getArr3().getOnOffState() < 1) {
                    tvTf3StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvTf3StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > (data.getArr3().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvTf3NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvTf3NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvTf3Idno.setText(getString(R.string.zb_weibangding));
                tvTf3Bind.setVisibility(View.VISIBLE);
                tvTf3StateImg.setVisibility(View.GONE);
                tvTf3NetworkImg.setVisibility(View.GONE);
                tvTf32.setVisibility(View.GONE);
            }
            if (data.getArr4().isHasBind()) {
                tvTf4Bind.setVisibility(View.GONE);
                tvTf4StateImg.setVisibility(View.VISIBLE);
                tvTf4NetworkImg.setVisibility(View.VISIBLE);
                tvTf42.setVisibility(View.VISIBLE);
                tvTf4Idno.setText(data.getArr4().getIdno());
                tvTf4UseStere.setText(MyCheck.trimZero(df.format(data.getArr4().getUseStere())));
                tvTf4UsePrice.setText(MyCheck.trimZero(df.format(data.getArr4().getUsePrice())));
                if (data.getArr4().getOnOffState() < 1) {
                    tvTf4StateImg.setImageResource(R.mipmap.ic_gas_err);
                } else {
                    tvTf4StateImg.setImageResource(R.mipmap.ic_gas_ok);
                }
                if (data.getNowTime() > (data.getArr4().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvTf4NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvTf4NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvTf4Idno.setText(getString(R.string.zb_weibangding));
                tvTf4Bind.setVisibility(View.VISIBLE);
                tvTf4StateImg.setVisibility(View.GONE);
                tvTf4NetworkImg.setVisibility(View.GONE);
                tvTf42.setVisibility(View.GONE);
            }
            // Unify and total prices are set whether or not any slot is bound, even though tvTotal
            // may then be hidden.
            tvUseUnifyPrice.setText(MyCheck.trimZero(df.format(data.getUseUnifyPrice())));
            tvSumExcessPrice.setText(MyCheck.trimZero(df.format(data.getSumExcessPrice())));
            // Totals appear only if at least one slot is bound. The buttons additionally need
            // getStaffType to equal the fixed literal, so a matching staff type with nothing bound
            // still sees no buttons.
            if (data.getArr1().isHasBind() || data.getArr2().isHasBind() || data.getArr3().isHasBind() || data.getArr4().isHasBind()) {
                tvTotal.setVisibility(View.VISIBLE);
                if ("管理员".equals(data.getStaffType())) {
                    tvBtns.setVisibility(View.VISIBLE);
                } else {
                    tvBtns.setVisibility(View.GONE);
                }
            } else {
                tvTotal.setVisibility(View.GONE);
                tvBtns.setVisibility(View.GONE);
            }
        } else {
            // Non-TF layout. Slot 1 is always shown, and slots 2 to 4 depend on whether the type
            // is "GX".
            tvTf.setVisibility(View.GONE);
            tvQt.setVisibility(View.VISIBLE);
            tvQt1.setVisibility(View.VISIBLE);
            // With type "GX" only slot 1 is visible. Slots 2 to 4 are still filled below, just
            // hidden.
            if ("GX".equals(data.getType())) {
                tvQt2.setVisibility(View.GONE);
                tvQt3.setVisibility(View.GONE);
                tvQt4.setVisibility(View.GONE);
            } else {
                tvQt2.setVisibility(View.VISIBLE);
                tvQt3.setVisibility(View.VISIBLE);
                tvQt4.setVisibility(View.VISIBLE);
            }
            // Non-TF slots show a title and an excess price instead of usage. They toggle two
            // detail rows (N2 and N3) per slot instead of one.
            if (data.getArr1().isHasBind()) {
                tvQt1Bind.setVisibility(View.GONE);
                tvQt1StateImg.setVisibility(View.VISIBLE);
                tvQt1NetworkImg.setVisibility(View.VISIBLE);
                tvQt12.setVisibility(View.VISIBLE);
                tvQt13.setVisibility(View.VISIBLE);
                tvQt1Idno.setText(data.getArr1().getIdno());
                tvQt1Title.setText(data.getArr1().getTitle());
                // Excess price uses the same df then trimZero path. For example, 0.5 becomes
                // "0.50" before trimZero.
                tvQt1ExcessPrice.setText(MyCheck.trimZero(df.format(data.getArr1().getExcessPrice())));
                if (data.getArr1().getOnOffState() < 1) {
                    tvQt1StateImg.setImageResource(R.mipmap.ic_currents_err);
                } else {
                    tvQt1StateImg.setImageResource(R.mipmap.ic_currents_ok);
                }
                if (data.getNowTime() > (data.getArr1().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvQt1NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvQt1NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvQt1Idno.setText(getString(R.string.zb_weibangding));
                tvQt1Bind.setVisibility(View.VISIBLE);
                tvQt1StateImg.setVisibility(View.GONE);
                tvQt1NetworkImg.setVisibility(View.GONE);
                tvQt12.setVisibility(View.GONE);
                tvQt13.setVisibility(View.GONE);
            }
            if (data.getArr2().isHasBind()) {
                tvQt2Bind.setVisibility(View.GONE);
                tvQt2StateImg.setVisibility(View.VISIBLE);
                tvQt2NetworkImg.setVisibility(View.VISIBLE);
                tvQt22.setVisibility(View.VISIBLE);
                tvQt23.setVisibility(View.VISIBLE);
                tvQt2Idno.setText(data.getArr2().getIdno());
                tvQt2Title.setText(data.getArr2().getTitle());
                tvQt2ExcessPrice.setText(MyCheck.trimZero(df.format(data.getArr2().getExcessPrice())));
                if (data.getArr2().getOnOffState() < 1) {
                    // Slots 2 and 3 share the water icons. Only slot 1 uses the current icons and
                    // slot 4 the gas icons, the same mapping as the TF block.
                    tvQt2StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvQt2StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > (data.getArr2().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvQt2NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvQt2NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvQt2Idno.setText(getString(R.string.zb_weibangding));
                tvQt2Bind.setVisibility(View.VISIBLE);
                tvQt2StateImg.setVisibility(View.GONE);
                tvQt2NetworkImg.setVisibility(View.GONE);
                tvQt22.setVisibility(View.GONE);
                tvQt23.setVisibility(View.GONE);
            }
            if (data.getArr3().isHasBind()) {
                tvQt3Bind.setVisibility(View.GONE);
                tvQt3StateImg.setVisibility(View.VISIBLE);
                tvQt3NetworkImg.setVisibility(View.VISIBLE);
                tvQt32.setVisibility(View.VISIBLE);
                tvQt33.setVisibility(View.VISIBLE);
                tvQt3Idno.setText(data.getArr3().getIdno());
                tvQt3Title.setText(data.getArr3().getTitle());
                tvQt3ExcessPrice.setText(MyCheck.trimZero(df.format(data.getArr3().getExcessPrice())));
                if (data.getArr3().getOnOffState() < 1) {
                    tvQt3StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvQt3StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > (data.getArr3().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvQt3NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvQt3NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvQt3Idno.setText(getString(R.string.zb_weibangding));
                tvQt3Bind.setVisibility(View.VISIBLE);
                tvQt3StateImg.setVisibility(View.GONE);
                tvQt3NetworkImg.setVisibility(View.GONE);
                tvQt32.setVisibility(View.GONE);
                tvQt33.setVisibility(View.GONE);
            }
            if (data.getArr4().isHasBind()) {
                tvQt4Bind.setVisibility(View.GONE);
                tvQt4StateImg.setVisibility(View.VISIBLE);
                tvQt4NetworkImg.setVisibility(View.VISIBLE);
                tvQt42.setVisibility(View.VISIBLE);
                tvQt43.setVisibility(View.VISIBLE);
                tvQt4Idno.setText(data.getArr4().getIdno());
                tvQt4Title.setText(data.getArr4().getTitle());
                tvQt4ExcessPrice.setText(MyCheck.trimZero(df.format(data.getArr4().getExcessPrice())));
                if (data.getArr4().getOnOffState() < 1) {
                    tvQt4StateImg.setImageResource(R.mipmap.ic_gas_err);
                } else {
                    tvQt4StateImg.setImageResource(R.mipmap.ic_gas_ok);
                }
                if (data.getNowTime() > (data.getArr4().getUpdateTime() + BaseContent.netWorkTime)) {
                    tvQt4NetworkImg.setImageResource(R.mipmap.ic_network_err);
                } else {
                    tvQt4NetworkImg.setImageResource(R.mipmap.ic_network_ok);
                }
            } else {
                tvQt4Idno.setText(getString(R.string.zb_weibangding));
                tvQt4Bind.setVisibility(View.VISIBLE);
                tvQt4StateImg.setVisibility(View.GONE);
                tvQt4NetworkImg.setVisibility(View.GONE);
                tvQt42.setVisibility(View.GONE);
                tvQt43.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when a child screen sets result code 1 (RESULT_FIRST_USER). RESULT_OK (-1)
        // or a cancel (0) leaves the current view unchanged.
        if (resultCode == 1) {
            initData();
        }
        // The super call runs after initData starts the request, which is asynchronous, so the
        // order does not delay the reload.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
