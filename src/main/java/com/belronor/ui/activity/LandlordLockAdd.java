/*
 * Runs the landlord form for adding a lock/room: the user picks a village, building and floor, a
 * room type, and for shared rooms a price, duration, phone, map position and contract agreement,
 * then submits. Picks are made in child screens opened with startActivityForResult, and
 * onActivityResult copies their returned ids, titles or coordinates into fields keyed by the
 * result code. initData asks the presenter for the contract-signing status, which onSuccess stores
 * in isSign. The submit button validates the fields, disables itself and sends a parameter map to
 * the presenter; onAddSuccess either finishes or re-enables the button.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tapadoo.alerter.Alerter;
import com.belronor.App;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.ContractBean;
import com.belronor.ui.mvp.LandlordLockAddPresenter;
import com.belronor.ui.mvp.LandlordLockAddView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.view.CustomDialog;

import java.util.HashMap;

/**
 * Acts as both the presenter's view callback target and the click handler for all bound controls;
 * the presenter is created with this activity and drives the onSuccess and onAddSuccess callbacks.
 */
public class LandlordLockAdd extends BaseActivity<LandlordLockAddPresenter> implements LandlordLockAddView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;

    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;

    @BindView(R.id.tv_select_floor)
    LinearLayout tvSelectFloor;

    @BindView(R.id.tv_title)
    EditText tvTitle;

    @BindView(R.id.tv_button)
    Button tvButton;

    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;

    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;

    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;

    @BindView(R.id.tv_type)
    LinearLayout tvType;

    @BindView(R.id.tv_position)
    LinearLayout tvPosition;

    @BindView(R.id.tv_position_txt)
    TextView tvPositionTxt;

    @BindView(R.id.tv_phone)
    EditText tvPhone;

    @BindView(R.id.tv_type_pt)
    TextView tvTypePt;

    @BindView(R.id.tv_type_gx)
    TextView tvTypeGx;

    @BindView(R.id.tv_type_tf)
    TextView tvTypeTf;

    @BindView(R.id.tv_gongxiang)
    LinearLayout tvGongxiang;

    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;

    @BindView(R.id.tv_least_duration)
    EditText tvLeastDuration;

    @BindView(R.id.tv_sign_txt)
    TextView tvSignTxt;

    @BindView(R.id.tv_agree)
    LinearLayout tvAgree;

    @BindView(R.id.tv_agree_img)
    ImageView tvAgreeImg;

    @BindView(R.id.tv_type_bz)
    TextView tvTypeBz;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Set from the server's contract status or after returning from the contract screen; while
     * false, tapping the agree row opens the contract instead of toggling the checkbox.
     */
    private boolean isSign = false;

    /**
     * Checkbox state for agreeing to the shared-room terms; only required when type is "GX".
     */
    private boolean isAgree = false;

    /**
     * "0" marks an unselected village, building or floor; the selection rows and the submit
     * validation both test for that value.
     */
    private String villageId = "0";
    private String buildId = "0";
    private String floorId = "0";
    private String villageTitle = "";
    private String buildTitle = "";
    private String floorTitle = "";
    /**
     * Room type code, one of "PT", "TF" or "GX", set by the three type buttons and sent as the
     * "type" parameter; it starts as "PT" to match the default choice.
     */
    private String type = "PT";
    /**
     * Coordinates come back as strings from the map picker; empty means never picked and "0" means
     * the picker returned no position.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Reused for every child screen launch, so it only holds the last Intent built.
     */
    private Intent intent = null;

    @Override
    protected LandlordLockAddPresenter createPresenter() {
        return new LandlordLockAddPresenter(LandlordLockAdd.this);
    }

    @Override
    protected void initView() {
        // The back icon and the type row start hidden in the shared layout, so this form turns
        // them on.
        rltBack.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            /*下拉刷新*/
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // The refresh indicator is closed straight away, then the contract status is
                // fetched again through initData.
                pullone.onRefreshComplete();
                initData();
            }
            /*上拉加载更多*/
            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    /*点击事件*/
    @Override
    @OnClick({R.id.rlt_back,
            R.id.tv_select_village,
            R.id.tv_select_build,
            R.id.tv_select_floor,
            R.id.tv_type_gx,
            R.id.tv_type_pt,
            R.id.tv_type_tf,
            R.id.tv_position,
            R.id.tv_button,
            R.id.tv_agree,
            R.id.tv_agreement

    })
    public void onClick(View v) {
        // Dispatches on the clicked view id; every id in the @OnClick list has a case except for
        // none, so unmatched ids fall through silently.
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_village:
                // Picking a new village invalidates the building and floor, so both ids go back to
                // "0" and their titles are cleared before the village list opens with the current
                // id.
                floorId = "0";
                buildId = "0";
                /*清空数据*/
                tvFloorTitle.setText("");
                tvBuildTitle.setText("");
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_build:
                // A new building invalidates the floor; the floor is cleared even when the village
                // is still unset and the building list is not opened.
                floorId = "0";
                tvFloorTitle.setText("");
                if ("0".equals(villageId)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaixiaoqu));
                } else {
                    intent = new Intent(mContext, LandlordBuildList.class);
                    intent.putExtra("villageId", villageId);
                    intent.putExtra("buildId", buildId);
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.tv_select_floor:
                // A floor can only be chosen under a selected building, so buildId "0" shows a
                // prompt instead of opening the floor list.
                if ("0".equals(buildId)) {
                    showToast(getString(R.string.zb_qingxuanzesuozailouzhuang));
                } else {
                    intent = new Intent(mContext, LandlordFloorList.class);
                    intent.putExtra("buildId", buildId);
                    intent.putExtra("floorId", floorId);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.tv_type_pt:
                // Each type button recolours all three buttons so exactly one is highlighted,
                // updates the remark text, and shows the shared-room block only for "GX".
                type = "PT";
                tvTypeTf.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypeGx.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypePt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
                tvTypePt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_orange));
                tvTypeTf.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeGx.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeBz.setText(getString(R.string.zb_putongfangbeizhu));
                tvGongxiang.setVisibility(View.GONE);
                break;
            case R.id.tv_type_tf:
                type = "TF";
                tvTypePt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypeGx.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypeTf.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
                tvTypeTf.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_orange));
                tvTypePt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeGx.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeBz.setText(getString(R.string.zb_tongfufangbeizhu));
                tvGongxiang.setVisibility(View.GONE);
                break;
            case R.id.tv_type_gx:
                type = "GX";
                tvTypePt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypeTf.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
                tvTypeGx.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
                tvTypeGx.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_orange));
                tvTypePt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeTf.setBackground(ContextCompat.getDrawable(mContext, R.drawable.solid_lightgrey));
                tvTypeBz.setText(getString(R.string.zb_gongxiangfangbeizhu));
                tvGongxiang.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_position:
                // Three outcomes: with neither GPS nor network location on, a dialog offers the
                // system location settings; without fine-location permission, the permission is
                // requested with code 200 and a ten-second explanation banner is shown, and the
                // map is not opened; only when both checks pass does the map picker open with
                // request code 256.
                LocationManager locManager = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
                 boolean gps = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                 boolean network = locManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                 if(!gps && !network) {/*判断定位服务是否开启*/
                     customDialog = new CustomDialog(mContext)
                             .setTile(getString(R.string.zb_xiaoxitishi))
                             .setMessage("此功能需开启手机\"定位服务\"才能正常使用, 点击确定跳转后请手动开启。");
                     customDialog.setOnConfirmListener("确定",new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             customDialog.dismiss();
                             Intent intent = new Intent();
                             intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                             // The settings screen is started from the application context, which
                             // is not an activity, so a new task flag is added.
                             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                             App.getContext().startActivity(intent);
                         }
                     });
                     customDialog.setOnCancelListener("取消", new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             customDialog.dismiss();
                         }
                     });
                     customDialog.show();
                 } else if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                     ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                     Alerter.create(this).setTitle("位置服务使用说明:").setText("用于获取当前位置，请允许应用访问\"位置信息\", 确保功能正常使用。").setBackgroundColorRes(R.color.bg_orange).setDuration(10000).show();
                 } else {
                     intent = new Intent(mContext, MapSelectLocation.class);
                     startActivityForResult(intent, 256);
                 }
                break;
            case R.id.tv_agreement:
                intent = new Intent(mContext, LandlordContract.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_agree:
                // Agreement can only be ticked once the contract is signed; otherwise the contract
                // screen opens, and a return with result code 4 marks it signed and agreed
                // together.
                if (isSign) {
                    if (isAgree) {
                        isAgree = false;
                        tvAgreeImg.setImageResource(R.mipmap.ic_radio_normal);
                    } else {
                        isAgree = true;
                        tvAgreeImg.setImageResource(R.mipmap.ic_radio_pressed);
                    }
                } else {
                    intent = new Intent(mContext, LandlordContract.class);
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.tv_button:
                String roomTitle = tvTitle.getText().toString();
                String price = tvUnitPrice.getText().toString();
                String leastDuration = tvLeastDuration.getText().toString();
                String phone = tvPhone.getText().toString();
                // Blank price and duration default to "0" so the request always carries
                // numeric-looking values, even for room types that do not validate them.
                if (MyCheck.isNull(price)) {
                    price = "0";
                }
                if (MyCheck.isNull(leastDuration)) {
                    leastDuration = "0";
                }
                if (MyCheck.isNull(phone)) {
                    phone = "";
                }

                // Validation stops at the first failing check and shows that message, so the order
                // below sets which prompt the user sees; location, building, floor and room name
                // apply to every type, the rest only to "GX".
                boolean isToast = false;
                String strToast = "";
                if ("0".equals(villageId)) {
                    strToast = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    isToast = true;
                } else if ("0".equals(buildId)) {
                    strToast = getString(R.string.zb_qingxuanzesuozailouzhuang);
                    isToast = true;
                } else if ("0".equals(floorId)) {
                    strToast = getString(R.string.zb_qingxuanzesuozailouceng);
                    isToast = true;
                } else if (MyCheck.isNull(roomTitle)) {
                    strToast = getString(R.string.zb_qingshurufangjianmingcheng);
                    isToast = true;
                } else if ("GX".equals(type) && (!MyCheck.isNumber(price) || Double.parseDouble(price) < 0.01)) {
                    strToast = getString(R.string.zb_qingshurugoumaidanjia);
                    isToast = true;
                } else if ("GX".equals(type) && parseIntOrZero(leastDuration) < 1) {
                    strToast = getString(R.string.zb_qingshurugoumaishichang);
                    isToast = true;
                } else if ("GX".equals(type) && parseIntOrZero(leastDuration) > 24) {
                    strToast = getString(R.string.zb_goumaishichangxianzhizai1dao24xiaoshizhijian);
                    isToast = true;
                } else if ("GX".equals(type) && MyCheck.isNull(phone)) {
                    strToast = getString(R.string.zb_qingshurulianxidianhuahuoshoujihao);
                    isToast = true;
                } else if ("GX".equals(type) && !MyCheck.isPhone(phone) && !MyCheck.isMobile(phone)) {
                    strToast = getString(R.string.zb_lianxidianhuahuoshoujihaogeshibuzhengque);
                    isToast = true;
                } else if ("GX".equals(type) && ((MyCheck.isNull(longitude) && MyCheck.isNull(latitude)) || "0".equals(longitude) || "0".equals(latitude))) {
                    strToast = getString(R.string.zb_qingxuanzefangjiandingweidizhi);
                    isToast = true;
                } else if ("GX".equals(type) && !isAgree) {
                    strToast = getString(R.string.zb_ninbixutongyizubaogongxiangfangjianxieyi);
                    isToast = true;
                }

                if (isToast) {
                    showToast(strToast);
                } else {
                    // The button is disabled and greyed before the request so it cannot be
                    // submitted twice; onAddSuccess re-enables it only on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String,String> map = new HashMap<>();
                    // The "do" entry names the server action; the other entries carry the form
                    // values as strings.
                    map.put("do", "landlordLockAdd");
                    map.put("villageId", villageId);
                    map.put("buildId", buildId);
                    map.put("floorId", floorId);
                    map.put("longitude", longitude);
                    map.put("latitude", latitude);
                    map.put("roomTitle", roomTitle);
                    map.put("leastDuration", leastDuration);
                    map.put("price", price);
                    map.put("phone", phone);
                    map.put("type", type);
                    mPresenter.landlordLockAdd(map);
                }
                break;
        }
    }

    /**
     * Kept as a field so the dialog's own button listeners can reach it to dismiss it.
     */
    CustomDialog customDialog;

    /**
     * Turns unparseable duration text into 0 instead of throwing, which lets the duration checks
     * treat it as too short.
     */
    private static int parseIntOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /*数据初始化*/
    @Override
    protected void initData() {
        HashMap<String,String> map = new HashMap<>();
        // Only the contract-signing status is loaded here; the form fields themselves start empty.
        map.put("do", "landlordContract");
        mPresenter.landlordContract(map);
    }

    /*页面数据获取成功*/
    @Override
    public void onSuccess(BaseModel<ContractBean> model) {
        // A result of "1" means success; any other result shows the server message and leaves
        // isSign unchanged.
        if ("1".equals(model.getResult())) {
            // isSign mirrors the server flag, and the label switches between signed in orange and
            // unsigned in grey.
            if (model.getData().isSign()) {
                isSign = true;
                /*已签署合同*/
                tvSignTxt.setText(getString(R.string.zb_yiqianshu));
                tvSignTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            } else {
                isSign = false;
                /*未签署合同*/
                tvSignTxt.setText(getString(R.string.zb_weiqianshu));
                tvSignTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            }
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onAddSuccess(BaseModel model) {
        // On success a value is stored under the cache key "result" before finishing, and the
        // server message is shown.
        if ("1".equals(model.getResult())) {
            MyCache.setParm(mContext, "result", "0x001");
            showToast(model.getMsg());
            finish();
        } else {
            // On failure the button is restored to enabled and orange so the user can correct and
            // resubmit.
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    /*携带数据返回*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(requestCode + "===" + resultCode);
        // Dispatches on resultCode, not requestCode, so each child screen must finish with a
        // result code equal to the code it was opened with; requests that come back with any other
        // result code change nothing.
        if(resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        } else if(resultCode == 2) {
            buildId = data.getStringExtra("buildId");
            buildTitle = data.getStringExtra("buildTitle");
            tvBuildTitle.setText(buildTitle);
        } else if(resultCode == 3) {
            floorId = data.getStringExtra("floorId");
            floorTitle = data.getStringExtra("floorTitle");
            tvFloorTitle.setText(floorTitle);
        } else if(resultCode == 4) {
            // A return from the contract screen with code 4 marks it signed and also ticks
            // agreement, so the shared-room agreement check passes without a second tap.
            isSign = true;
            isAgree = true;
            tvSignTxt.setText(getString(R.string.zb_yiqianshu));
            tvSignTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_orange));
            tvAgreeImg.setImageResource(R.mipmap.ic_radio_pressed);
        } else if(resultCode == 256) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            // Either coordinate equal to "0" shows the label as still to be chosen in grey;
            // otherwise it shows as located in black, with the values kept for submission either
            // way.
            if ("0".equals(longitude) || "0".equals(latitude)) {
                tvPositionTxt.setText(getString(R.string.zb_qingxuanze));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            } else {
                tvPositionTxt.setText(getString(R.string.zb_yidingwei));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            }
        }
        // The superclass call runs after the fields are updated so any handling in the base
        // activity sees the same result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_add;
    }
}
