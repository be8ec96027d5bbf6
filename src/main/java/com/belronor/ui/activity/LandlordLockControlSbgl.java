/*
 * Shows one house's lock-control detail for a landlord: the room, a pattern label and four meter
 * slots, with actions to bind, unbind or manage each meter. initData sends a detail request
 * through the presenter, using the houseId from the launching intent. onSuccess stores the
 * returned LockControlBean in data, and setView renders it into either the TF layout or the other
 * layout, never both. For a bound slot, the slot buttons confirm and send an unbind request, and
 * onControlSuccess reloads the detail when it succeeds; otherwise they open another screen with
 * startActivityForResult. Pull-to-refresh, successful unbinds and child screens returning result
 * code 1 all lead back to initData, so the view is rebuilt from a fresh response.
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
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Extends BaseActivity with its own presenter type, so mPresenter used below is the instance built
 * in createPresenter. onSuccess and onControlSuccess are the two callbacks through which responses
 * come back.
 */
public class LandlordLockControlSbgl extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_czjl)
    TextView tvCzjl;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_tfewm)
    TextView tvTfewm;
    @BindView(R.id.tv_sgsk)
    TextView tvSgsk;
    @BindView(R.id.tv_tfsz)
    TextView tvTfsz;
    /**
     * Action row of the TF layout; setView shows it only while at least one of the four slots is
     * bound.
     */
    @BindView(R.id.tv_btns)
    LinearLayout tvBtns;
    /**
     * The tvTf1* to tvTf4* groups mirror one another, one per meter slot of data (getArr1 to
     * getArr4) in the TF layout. Each group has a bind button, state and network icons, an id
     * text, the values setView fills and an unbind button.
     */
    @BindView(R.id.tv_tf1_bind)
    TextView tvTf1Bind;
    @BindView(R.id.tv_tf1_state_img)
    ImageView tvTf1StateImg;
    @BindView(R.id.tv_tf1_network_img)
    ImageView tvTf1NetworkImg;
    @BindView(R.id.tv_tf1_manage)
    TextView tvTf1Manage;
    @BindView(R.id.tv_tf1_idno)
    TextView tvTf1Idno;
    @BindView(R.id.tv_tf1_use_battery)
    TextView tvTf1UseBattery;
    @BindView(R.id.tv_tf1_use_price)
    TextView tvTf1UsePrice;
    @BindView(R.id.tv_tf1_unbind)
    TextView tvTf1Unbind;
    @BindView(R.id.tv_tf11)
    LinearLayout tvTf11;
    /**
     * tvTf12, and likewise tvTf22, tvTf32 and tvTf42, is the row setView toggles together with the
     * state icons: visible while its slot is bound, gone while it is not.
     */
    @BindView(R.id.tv_tf12)
    LinearLayout tvTf12;
    @BindView(R.id.tv_tf1)
    LinearLayout tvTf1;
    @BindView(R.id.tv_tf2_bind)
    TextView tvTf2Bind;
    @BindView(R.id.tv_tf2_state_img)
    ImageView tvTf2StateImg;
    @BindView(R.id.tv_tf2_network_img)
    ImageView tvTf2NetworkImg;
    @BindView(R.id.tv_tf2_manage)
    TextView tvTf2Manage;
    @BindView(R.id.tv_tf2_idno)
    TextView tvTf2Idno;
    @BindView(R.id.tv_tf2_use_tonnage)
    TextView tvTf2UseTonnage;
    @BindView(R.id.tv_tf2_use_price)
    TextView tvTf2UsePrice;
    @BindView(R.id.tv_tf2_unbind)
    TextView tvTf2Unbind;
    @BindView(R.id.tv_tf21)
    LinearLayout tvTf21;
    @BindView(R.id.tv_tf22)
    LinearLayout tvTf22;
    @BindView(R.id.tv_tf2)
    LinearLayout tvTf2;
    @BindView(R.id.tv_tf3_bind)
    TextView tvTf3Bind;
    @BindView(R.id.tv_tf3_state_img)
    ImageView tvTf3StateImg;
    @BindView(R.id.tv_tf3_network_img)
    ImageView tvTf3NetworkImg;
    @BindView(R.id.tv_tf3_manage)
    TextView tvTf3Manage;
    @BindView(R.id.tv_tf3_idno)
    TextView tvTf3Idno;
    @BindView(R.id.tv_tf3_use_tonnage)
    TextView tvTf3UseTonnage;
    @BindView(R.id.tv_tf3_use_price)
    TextView tvTf3UsePrice;
    @BindView(R.id.tv_tf3_unbind)
    TextView tvTf3Unbind;
    @BindView(R.id.tv_tf31)
    LinearLayout tvTf31;
    @BindView(R.id.tv_tf32)
    LinearLayout tvTf32;
    @BindView(R.id.tv_tf3)
    LinearLayout tvTf3;
    @BindView(R.id.tv_tf4_bind)
    TextView tvTf4Bind;
    @BindView(R.id.tv_tf4_state_img)
    ImageView tvTf4StateImg;
    @BindView(R.id.tv_tf4_network_img)
    ImageView tvTf4NetworkImg;
    @BindView(R.id.tv_tf4_manage)
    TextView tvTf4Manage;
    @BindView(R.id.tv_tf4_idno)
    TextView tvTf4Idno;
    @BindView(R.id.tv_tf4_use_stere)
    TextView tvTf4UseStere;
    @BindView(R.id.tv_tf4_use_price)
    TextView tvTf4UsePrice;
    @BindView(R.id.tv_tf4_unbind)
    TextView tvTf4Unbind;
    @BindView(R.id.tv_tf41)
    LinearLayout tvTf41;
    @BindView(R.id.tv_tf42)
    LinearLayout tvTf42;
    @BindView(R.id.tv_tf4)
    LinearLayout tvTf4;
    /**
     * Container of the TF layout; setView always shows exactly one of this and tvQt.
     */
    @BindView(R.id.tv_tf)
    LinearLayout tvTf;
    /**
     * Filled from top-level fields of data rather than from one slot. tvTotal's visibility follows
     * whether any slot is bound.
     */
    @BindView(R.id.tv_use_unify_price)
    TextView tvUseUnifyPrice;
    @BindView(R.id.tv_sum_excess_price)
    TextView tvSumExcessPrice;
    @BindView(R.id.tv_total)
    LinearLayout tvTotal;
    /**
     * The tvQt1* to tvQt4* groups are the non-TF counterparts of the slot fields above, with a
     * title and an excess price in place of usage values. The rows tvQtN2 and tvQtN3 follow each
     * slot's bind state.
     */
    @BindView(R.id.tv_qt1_bind)
    TextView tvQt1Bind;
    @BindView(R.id.tv_qt1_state_img)
    ImageView tvQt1StateImg;
    @BindView(R.id.tv_qt1_network_img)
    ImageView tvQt1NetworkImg;
    @BindView(R.id.tv_qt1_manage)
    TextView tvQt1Manage;
    @BindView(R.id.tv_qt1_idno)
    TextView tvQt1Idno;
    @BindView(R.id.tv_qt1_title)
    TextView tvQt1Title;
    @BindView(R.id.tv_qt1_excess_price)
    TextView tvQt1ExcessPrice;
    @BindView(R.id.tv_qt1_unbind)
    TextView tvQt1Unbind;
    @BindView(R.id.tv_qt11)
    LinearLayout tvQt11;
    @BindView(R.id.tv_qt12)
    LinearLayout tvQt12;
    @BindView(R.id.tv_qt13)
    LinearLayout tvQt13;
    @BindView(R.id.tv_qt1)
    LinearLayout tvQt1;
    @BindView(R.id.tv_qt2_bind)
    TextView tvQt2Bind;
    @BindView(R.id.tv_qt2_state_img)
    ImageView tvQt2StateImg;
    @BindView(R.id.tv_qt2_network_img)
    ImageView tvQt2NetworkImg;
    @BindView(R.id.tv_qt2_manage)
    TextView tvQt2Manage;
    @BindView(R.id.tv_qt2_idno)
    TextView tvQt2Idno;
    @BindView(R.id.tv_qt2_title)
    TextView tvQt2Title;
    @BindView(R.id.tv_qt2_excess_price)
    TextView tvQt2ExcessPrice;
    @BindView(R.id.tv_qt2_unbind)
    TextView tvQt2Unbind;
    @BindView(R.id.tv_qt21)
    LinearLayout tvQt21;
    @BindView(R.id.tv_qt22)
    LinearLayout tvQt22;
    @BindView(R.id.tv_qt23)
    LinearLayout tvQt23;
    @BindView(R.id.tv_qt2)
    LinearLayout tvQt2;
    @BindView(R.id.tv_qt3_bind)
    TextView tvQt3Bind;
    @BindView(R.id.tv_qt3_state_img)
    ImageView tvQt3StateImg;
    @BindView(R.id.tv_qt3_network_img)
    ImageView tvQt3NetworkImg;
    @BindView(R.id.tv_qt3_manage)
    TextView tvQt3Manage;
    @BindView(R.id.tv_qt3_idno)
    TextView tvQt3Idno;
    @BindView(R.id.tv_qt3_title)
    TextView tvQt3Title;
    @BindView(R.id.tv_qt3_excess_price)
    TextView tvQt3ExcessPrice;
    @BindView(R.id.tv_qt3_unbind)
    TextView tvQt3Unbind;
    @BindView(R.id.tv_qt31)
    LinearLayout tvQt31;
    @BindView(R.id.tv_qt32)
    LinearLayout tvQt32;
    @BindView(R.id.tv_qt33)
    LinearLayout tvQt33;
    @BindView(R.id.tv_qt3)
    LinearLayout tvQt3;
    @BindView(R.id.tv_qt4_bind)
    TextView tvQt4Bind;
    @BindView(R.id.tv_qt4_state_img)
    ImageView tvQt4StateImg;
    @BindView(R.id.tv_qt4_network_img)
    ImageView tvQt4NetworkImg;
    @BindView(R.id.tv_qt4_manage)
    TextView tvQt4Manage;
    @BindView(R.id.tv_qt4_idno)
    TextView tvQt4Idno;
    @BindView(R.id.tv_qt4_title)
    TextView tvQt4Title;
    @BindView(R.id.tv_qt4_excess_price)
    TextView tvQt4ExcessPrice;
    @BindView(R.id.tv_qt4_unbind)
    TextView tvQt4Unbind;
    @BindView(R.id.tv_qt41)
    LinearLayout tvQt41;
    @BindView(R.id.tv_qt42)
    LinearLayout tvQt42;
    @BindView(R.id.tv_qt43)
    LinearLayout tvQt43;
    @BindView(R.id.tv_qt4)
    LinearLayout tvQt4;
    /**
     * Container of the non-TF layout; inside it, slots 2 to 4 are hidden for type GX, leaving slot
     * 1 alone.
     */
    @BindView(R.id.tv_qt)
    LinearLayout tvQt;
    /**
     * Holds the confirmation dialog most recently built in onClick. The confirm and cancel
     * listeners dismiss through this field, so they act on whichever dialog is current when they
     * run.
     */
    CustomDialog customDialog;

    /**
     * Reused by every launch in onClick; each case builds a fresh Intent, so no extras carry over
     * from an earlier click.
     */
    private Intent intent = null;
    /**
     * Set from the launching intent in initData and sent with the detail request and with every
     * unbind request. The selection and other screens read the house id from data instead.
     */
    private String houseId = "";
    /**
     * Last detail payload accepted by onSuccess; null until the first successful response, and
     * kept unchanged when a later response reports failure.
     */
    private LockControlBean data;
    /**
     * Formats every amount to exactly two decimals before MyCheck.trimZero is applied.
     * DecimalFormat rounds half-even by default, so 12.5 becomes 12.50 and 0.125 becomes 0.12.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        // Passes this activity as the presenter's view, so responses arrive through onSuccess and
        // onControlSuccess.
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        // The back icon is shown here; its click finishes the activity in onClick.
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        // Only pulling from the top is enabled, which is why onPullUpToRefresh below is left
        // empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed at once rather than when the response arrives.
                // initData then sends a new detail request, whose result re-renders the screen
                // through onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_czjl, R.id.tv_qt1_manage, R.id.tv_qt1_bind, R.id.tv_qt1_unbind, R.id.tv_qt2_manage, R.id.tv_qt2_bind, R.id.tv_qt2_unbind, R.id.tv_qt3_manage, R.id.tv_qt3_bind, R.id.tv_qt3_unbind, R.id.tv_qt4_manage, R.id.tv_qt4_bind, R.id.tv_qt4_unbind, R.id.tv_tf1_manage, R.id.tv_tf1_bind, R.id.tv_tf1_unbind, R.id.tv_tf2_manage, R.id.tv_tf2_bind, R.id.tv_tf2_unbind, R.id.tv_tf3_manage, R.id.tv_tf3_bind, R.id.tv_tf3_unbind, R.id.tv_tf4_manage, R.id.tv_tf4_bind, R.id.tv_tf4_unbind, R.id.tv_sgsk, R.id.tv_tfewm, R.id.tv_tfsz})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Does nothing until a detail response has been stored. After that it opens the list
            // screen with the room text as the keyword extra.
            case R.id.tv_czjl:
                if (data == null) {
                    break;
                }
                intent = new Intent(mContext, LandlordLockUnifyFinanceList.class);
                intent.putExtra("keyword", data.getRoom());
                startActivityForResult(intent, 1);
                break;
            // Slot 1 is the slot the code pairs with the ammeter screens: its manage button opens
            // LandlordAmmeterDetail with that slot's device value.
            case R.id.tv_qt1_manage:
            case R.id.tv_tf1_manage:
                intent = new Intent(mContext, LandlordAmmeterDetail.class);
                intent.putExtra("device", data.getArr1().getDevice());
                startActivityForResult(intent, 1);
                break;
            // Bind and unbind buttons share one branch that decides by the slot's current bind
            // state, not by which button was tapped. A bound slot gets a confirmation dialog that
            // sends the unbind request; an unbound slot opens the selection screen with data's
            // house and village ids.
            case R.id.tv_qt1_bind:
            case R.id.tv_qt1_unbind:
            case R.id.tv_tf1_bind:
            case R.id.tv_tf1_unbind:
                if (data.getArr1().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdedianbiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the houseId field from the launching intent. The response
                            // arrives in onControlSuccess, which reloads the detail if the result
                            // is 1.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordLockUnbindAmmeter");
                            map.put("houseId", houseId);
                            mPresenter.landlordLockControlSetting(map);
                            // Dismissing right after handing the request to the presenter closes
                            // the dialog whether or not the unbind later succeeds; a failure shows
                            // up only as the toast in onControlSuccess.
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
                    intent = new Intent(mContext, LandlordLockSelectAmmeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    startActivityForResult(intent, 1);
                }
                break;
            // Slots 2 and 3 both open LandlordWatermeterDetail; only the device value read from
            // the slot differs.
            case R.id.tv_qt2_manage:
            case R.id.tv_tf2_manage:
                intent = new Intent(mContext, LandlordWatermeterDetail.class);
                intent.putExtra("device", data.getArr2().getDevice());
                startActivityForResult(intent, 1);
                break;
            // Same bind-state decision as slot 1. This slot's unbind map carries no type key and
            // its selection screen gets an empty type, which sets it apart from slot 3, which uses
            // the same action and screen.
            case R.id.tv_qt2_bind:
            case R.id.tv_qt2_unbind:
            case R.id.tv_tf2_bind:
            case R.id.tv_tf2_unbind:
                if (data.getArr2().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdelengshuibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordLockUnbindWatermeter");
                            map.put("houseId", houseId);
                            mPresenter.landlordLockControlSetting(map);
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
                    intent = new Intent(mContext, LandlordLockSelectWatermeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_qt3_manage:
            case R.id.tv_tf3_manage:
                intent = new Intent(mContext, LandlordWatermeterDetail.class);
                intent.putExtra("device", data.getArr3().getDevice());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qt3_bind:
            case R.id.tv_qt3_unbind:
            case R.id.tv_tf3_bind:
            case R.id.tv_tf3_unbind:
                if (data.getArr3().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdereshuibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordLockUnbindWatermeter");
                            map.put("houseId", houseId);
                            // The extra type key with value one is all that separates this unbind
                            // from slot 2's, since both send landlordLockUnbindWatermeter with the
                            // same houseId.
                            map.put("type", "one");
                            mPresenter.landlordLockControlSetting(map);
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
                    intent = new Intent(mContext, LandlordLockSelectWatermeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    // Same selection screen as slot 2, told apart by type one instead of the empty
                    // string.
                    intent.putExtra("type", "one");
                    startActivityForResult(intent, 1);
                }
                break;
            // Slot 4 is paired with the gas meter detail screen, the landlordLockUnbindGasmeter
            // action and LandlordLockSelectGasmeter.
            case R.id.tv_qt4_manage:
            case R.id.tv_tf4_manage:
                intent = new Intent(mContext, LandlordGasmeterDetail.class);
                intent.putExtra("device", data.getArr4().getDevice());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qt4_bind:
            case R.id.tv_qt4_unbind:
            case R.id.tv_tf4_bind:
            case R.id.tv_tf4_unbind:
                if (data.getArr4().isHasBind()) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_ninquedingyaojiebangcifangjianbangdingdeqibiaoma));
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("do", "landlordLockUnbindGasmeter");
                            map.put("houseId", houseId);
                            mPresenter.landlordLockControlSetting(map);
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
                    intent = new Intent(mContext, LandlordLockSelectGasmeter.class);
                    intent.putExtra("houseId", data.getHouseId());
                    intent.putExtra("villageId", data.getVillageId());
                    startActivityForResult(intent, 1);
                }
                break;
            // This case and the two below act on the whole house rather than on one slot. They
            // pass data's house id, and the QR code screen also gets the room text.
            case R.id.tv_sgsk:
                intent = new Intent(mContext, LandlordLockUnifyManual.class);
                intent.putExtra("houseId", data.getHouseId());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tfewm:
                intent = new Intent(mContext, LockUnifyQrcode.class);
                intent.putExtra("houseId", data.getHouseId());
                intent.putExtra("room", data.getRoom());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tfsz:
                intent = new Intent(mContext, LandlordLockUnifySetting.class);
                intent.putExtra("houseId", data.getHouseId());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // Re-read on every call, so each refresh uses the id the activity was started with. If
        // MyCheck.isNull rejects it, the screen closes instead of sending a request.
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            // The request is a flat string map: do names the server action, houseId the house, and
            // currTab is always sent as the string 7.
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordLockControlDetail");
            map.put("houseId", houseId);
            map.put("currTab", "7");
            // The response comes back through onSuccess, which stores and renders it.
            mPresenter.landlordLockControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> baseModel) {
        // A result of "1" marks success. Any other result leaves data and the screen as they were
        // and shows the server message as a toast.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        // Uses the same result convention as onSuccess. A successful unbind calls initData, so the
        // slot is redrawn as unbound with its bind button back.
        if ("1".equals(baseModel.getResult())) {
            initData();
        } else {
            showToast(baseModel.getMsg());
        }
    }

    /**
     * Renders one response. Each slot's bound and unbound branches set the same visibility flags,
     * so a re-render after a reload replaces the earlier state of those views instead of adding to
     * it.
     */
    private void setView(LockControlBean data) {
        tvRoom.setText(data.getRoom());

        if ("GX".equals(data.getType())) { //合租房 没有模式
            tvPattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
        } else {
            // For non-GX types, the label joins a prefix chosen by type (TF or any other type)
            // with a suffix chosen by pattern: above 0 picks zb_keyong_0, while 0 or below picks
            // zb_ziyong_0. For example, type TF with pattern 2 shows 【, then zb_tongfu_0, then
            // zb_keyong_0, then 】.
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

        // Only type TF uses the tvTf layout; every other type, GX included, goes to the tvQt
        // layout in the else branch.
        if ("TF".equals(data.getType())) {
            tvTf.setVisibility(View.VISIBLE);
            tvQt.setVisibility(View.GONE);

            // A bound slot hides its bind button and shows its icons and detail row. An unbound
            // slot does the reverse and replaces the id text with the zb_weibangding string.
            if (data.getArr1().isHasBind()) {
                tvTf1Bind.setVisibility(View.GONE);
                tvTf1StateImg.setVisibility(View.VISIBLE);
                tvTf1NetworkImg.setVisibility(View.VISIBLE);
                tvTf12.setVisibility(View.VISIBLE);

                tvTf1Idno.setText(data.getArr1().getIdno());
                // Each amount passes through df and then MyCheck.trimZero; for example, 3.456 is
                // formatted to 3.46 before trimming.
                tvTf1UseBattery.setText(MyCheck.trimZero(df.format(data.getArr1().getUseBattery())));
                tvTf1UsePrice.setText(MyCheck.trimZero(df.format(data.getArr1().getUsePrice())));

                // onOffState below 1 picks the error icon, so 0 and any negative value count as
                // off, and 1 or more as on.
                if (data.getArr1().getOnOffState() < 1) {
                    tvTf1StateImg.setImageResource(R.mipmap.ic_currents_err);
                } else {
                    tvTf1StateImg.setImageResource(R.mipmap.ic_currents_ok);
                }
                // The network icon turns to error once nowTime passes updateTime plus
                // BaseContent.netWorkTime. With updateTime 1000 and a window of 300, nowTime 1300
                // still shows ok and 1301 shows the error icon. Both times come from the response,
                // so the device clock plays no part.
                if (data.getNowTime() > data.getArr1().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Slot 2 repeats slot 1's handling with the water icons and getUseTonnage as its
            // value.
            if (data.getArr2().isHasBind()) {
                tvTf2Bind.setVisibility(View.GONE);
                tvTf2StateImg.setVisibility(View.VISIBLE);
                tvTf2NetworkImg.setVisibility(View.VISIBLE);
                tvTf22.setVisibility(View.VISIBLE);

                tvTf2Idno.setText(data.getArr2().getIdno());
                tvTf2UseTonnage.setText(MyCheck.trimZero(df.format(data.getArr2().getUseTonnage())));
                tvTf2UsePrice.setText(MyCheck.trimZero(df.format(data.getArr2().getUsePrice())));

                if (data.getArr2().getOnOffState() < 1) {
                    tvTf2StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvTf2StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > data.getArr2().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Slot 3 matches slot 2, water icons included, and differs only in reading getArr3.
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
                if (data.getNowTime() > data.getArr3().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Slot 4 uses the gas icons and getUseStere as its value.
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
                if (data.getNowTime() > data.getArr4().getUpdateTime() + BaseContent.netWorkTime) {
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

            // These two values come from top-level fields of data rather than from a slot, and are
            // written whatever the bind states are.
            tvUseUnifyPrice.setText(MyCheck.trimZero(df.format(data.getUseUnifyPrice())));
            tvSumExcessPrice.setText(MyCheck.trimZero(df.format(data.getSumExcessPrice())));

            // tvTotal and tvBtns appear as soon as any one of the four slots is bound, and both
            // are hidden when all four are unbound. The non-TF branch below does not touch these
            // two views.
            if (data.getArr1().isHasBind() || data.getArr2().isHasBind() || data.getArr3().isHasBind() || data.getArr4().isHasBind()) {
                tvTotal.setVisibility(View.VISIBLE);
                tvBtns.setVisibility(View.VISIBLE);
            } else {
                tvTotal.setVisibility(View.GONE);
                tvBtns.setVisibility(View.GONE);
            }
        } else {
            tvTf.setVisibility(View.GONE);
            tvQt.setVisibility(View.VISIBLE);
            // Slot 1 is shown for every non-TF type; GX shows it alone, while other types show all
            // four.
            tvQt1.setVisibility(View.VISIBLE);
            if ("GX".equals(data.getType())) {
                tvQt2.setVisibility(View.GONE);
                tvQt3.setVisibility(View.GONE);
                tvQt4.setVisibility(View.GONE);
            } else {
                tvQt2.setVisibility(View.VISIBLE);
                tvQt3.setVisibility(View.VISIBLE);
                tvQt4.setVisibility(View.VISIBLE);
            }

            // Slots 2 to 4 are filled below even for GX, where their containers were just hidden,
            // so a later reload of another type finds them already up to date.
            if (data.getArr1().isHasBind()) {
                tvQt1Bind.setVisibility(View.GONE);
                tvQt1StateImg.setVisibility(View.VISIBLE);
                tvQt1NetworkImg.setVisibility(View.VISIBLE);
                // In this layout, two rows (tvQt12 and tvQt13) follow the bind state, and the slot
                // shows a title and excess price instead of usage values.
                tvQt12.setVisibility(View.VISIBLE);
                tvQt13.setVisibility(View.VISIBLE);

                tvQt1Idno.setText(data.getArr1().getIdno());
                tvQt1Title.setText(data.getArr1().getTitle());
                // The excess price goes through the same df and trimZero path as the TF amounts;
                // for example, 0.125 shows as trimZero applied to 0.12.
                tvQt1ExcessPrice.setText(MyCheck.trimZero(df.format(data.getArr1().getExcessPrice())));

                if (data.getArr1().getOnOffState() < 1) {
                    tvQt1StateImg.setImageResource(R.mipmap.ic_currents_err);
                } else {
                    tvQt1StateImg.setImageResource(R.mipmap.ic_currents_ok);
                }
                if (data.getNowTime() > data.getArr1().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Non-TF slot 2: water icons, same bind handling as slot 1.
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
                    tvQt2StateImg.setImageResource(R.mipmap.ic_water_err);
                } else {
                    tvQt2StateImg.setImageResource(R.mipmap.ic_water_ok);
                }
                if (data.getNowTime() > data.getArr2().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Non-TF slot 3: same water icons as slot 2, reading getArr3.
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
                if (data.getNowTime() > data.getArr3().getUpdateTime() + BaseContent.netWorkTime) {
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

            // Non-TF slot 4: gas icons, same bind handling as the others.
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
                if (data.getNowTime() > data.getArr4().getUpdateTime() + BaseContent.netWorkTime) {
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
        // Every launch from onClick uses request code 1, but only the result code is checked here.
        // A child that finishes with result 1 triggers a reload, while a plain back press, which
        // yields RESULT_CANCELED (0), does not.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids the @BindView fields and the @OnClick list refer to.
        return R.layout.landlord_lock_control_sbgl;
    }
}
