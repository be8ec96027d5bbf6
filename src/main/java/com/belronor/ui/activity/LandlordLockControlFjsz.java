/*
 * Shows and edits the lock-control settings of the room named by the "houseId" extra. initData
 * asks the presenter for the room detail, and onSuccess keeps the returned LockControlBean, then
 * setView fills the form. setView picks one of two layouts from the bean's type: "GX" shows the
 * tvGongxiang block and any other value shows tvPutong. Toggle rows flip int flags between 0 and
 * 1, and the position row gets coordinates from MapSelectLocation through onActivityResult.
 * tv_button checks the form and sends it through the presenter, and onControlSuccess then closes
 * the screen or enables the button again.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tapadoo.alerter.Alerter;
import com.belronor.App;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.view.CustomDialog;

import java.util.HashMap;

/**
 * 房间设置
 */

public class LandlordLockControlFjsz extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener {


    //Widget
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_notify)
    LinearLayout tvNotify;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_under_days)
    EditText tvUnderDays;
    @BindView(R.id.tv_outage_state)
    LinearLayout tvOutageState;
    @BindView(R.id.tv_outage_img)
    ImageView tvOutageImg;
    @BindView(R.id.tv_button)
    Button tvButton;

    @BindView(R.id.tv_pause_img)
    ImageView tvPauseImg;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_least_duration)
    EditText tvLeastDuration;
    @BindView(R.id.tv_position_txt)
    TextView tvPositionTxt;
    @BindView(R.id.tv_under_minutes)
    EditText tvUnderMinutes;
    @BindView(R.id.tv_contents)
    EditText tvContents;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;
    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;

    /**
     * Only opens a dialog that gives information; no setting is stored from it.
     */
    @BindView(R.id.tv_notify_setting)
    TextView tvNotifySetting;
    /**
     * This row and tvAutoSmsImg1 belong to the "GX" layout, while tvAutoSmsState and tvAutoSmsImg
     * belong to the other layout; both rows write the same autoSmsState flag.
     */
    @BindView(R.id.tv_auto_sms_state1)
    LinearLayout tvAutoSmsState1;
    @BindView(R.id.tv_auto_sms_img1)
    ImageView tvAutoSmsImg1;
    @BindView(R.id.tv_select_floor)
    LinearLayout tvSelectFloor;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.tv_gongxiang)
    LinearLayout tvGongxiang;

    @BindView(R.id.tv_putong)
    LinearLayout tvPutong;

    /**
     * Made visible only for type "GX", and setView never hides it again.
     */
    @BindView(R.id.tv_auto_sms)
    LinearLayout tvAutoSms;

    //Data
    private Intent intent = null;
    /**
     * Read from the launching intent in initData and sent as-is with both the detail request and
     * the save request.
     */
    private String houseId = "";
    /**
     * setView replaces this with the loaded bean's type, so until the detail arrives the form is
     * checked as a non-"GX" room.
     */
    private String type = "PT";
    /**
     * "0" marks an unset coordinate. setView and onActivityResult show the located label only when
     * neither value is "0", while the save check rejects a "GX" room only when both are "0".
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * These flags hold 0 or 1 after a tap. onClick treats any value above 0 as on, so a loaded
     * value such as 2 turns into 0 on the first tap.
     */
    private int autoSmsState = 0;
    private int outageState = 0;
    private int pauseState = 0;
    /**
     * Stays null until a detail request returns result "1"; the manage branches and the save
     * branch do nothing while it is null.
     */
    private LockControlBean data;



    /**
     * Holds the dialog most recently built. Its button listeners dismiss it through this field.
     */
    CustomDialog customDialog;

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_control_fjsz;
    }

    /**
     * The back arrow and the notify row are the only header widgets that this screen shows.
     */
    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvNotify.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // No request can be built without a houseId, so the screen closes; the return stops the
        // presenter call from still running after finish.
        houseId=getIntent().getStringExtra("houseId");
        if(MyCheck.isNull(houseId)){
            finish();
            return;
        }
        // currTab "5" is sent with both this detail request and the save request; the answer
        // arrives in onSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordLockControlDetail");
        params.put("houseId", houseId);
        params.put("currTab", "5");
        mPresenter.landlordLockControlDetail(params);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_auto_sms_state, R.id.tv_position, R.id.tv_pause_state, R.id.tv_outage_state, R.id.tv_manage_build, R.id.tv_auto_sms_state1,
            R.id.tv_manage_village, R.id.tv_notify_setting, R.id.tv_select_build, R.id.tv_select_village, R.id.tv_select_floor, R.id.tv_manage_floor, R.id.tv_button})
    public void onClick(View view) {
        // Ids listed in @OnClick but with no case here, if any, fall through the switch and do
        // nothing.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Each toggle case turns a flag that is on (above 0) into 0 with the normal radio
            // image, and otherwise sets 1 with the pressed image.
            case R.id.tv_auto_sms_state:
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_auto_sms_state1:
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg1.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg1.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_outage_state:
                if (outageState > 0) {
                    outageState = 0;
                    tvOutageImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    outageState = 1;
                    tvOutageImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_pause_state:
                if (pauseState > 0) {
                    pauseState = 0;
                    tvPauseImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    pauseState = 1;
                    tvPauseImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            // Location must first be enabled for GPS or the network provider. After that, fine
            // location permission must be granted before the map picker opens.
            case R.id.tv_position:
                LocationManager loctionManager = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
                    /*GPS*/
                boolean gps = loctionManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    /*网络*/
                boolean network = loctionManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (gps || network) {
                    // 已开启定位服务
                    int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    // When permission is missing, the system request goes out with code 200 and an
                    // orange banner explains the need for 10000 ms. The map does not open on this
                    // tap.
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // 未授权，申请权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                        Alerter.create(LandlordLockControlFjsz.this).setTitle("位置服务使用说明:").setText("用于获取当前位置，请允许应用访问\"位置信息\", 确保功能正常使用。").setBackgroundColorRes(R.color.bg_orange).setDuration(10000).show();
                    } else {
                        //已授权
                        intent = new Intent(mContext, MapSelectLocation.class);
                        // Request code 256; onActivityResult reads the chosen latitude and
                        // longitude from the returned intent.
                        startActivityForResult(intent, 256);
                    }
                } else {
                    // With both providers off, this dialog offers to open the system location
                    // settings.
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage("此功能需开启手机\"定位服务\"才能正常使用, 点击确定跳转后请手动开启。");
                    customDialog.setOnConfirmListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                            Intent locationIntent = new Intent();
                            locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The settings screen is started from the application context rather
                            // than from this Activity, and Android needs FLAG_ACTIVITY_NEW_TASK
                            // for that.
                            locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(locationIntent);
                        }
                    });
                    customDialog.setOnCancelListener("取消",new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.show();
                }
                break;

            case R.id.tv_notify_setting: //通知设置
                // hideCancel(true) leaves only the confirm button, which just closes the dialog.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi)).hideCancel(true);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;

            // Village, building and floor cannot be changed from here; these rows only show a
            // toast.
            case R.id.tv_select_build: //选择楼宇
            case R.id.tv_select_floor: //选择楼层
            case R.id.tv_select_village: //选择小区
                showToast(getString(R.string.zb_jinzhigenghuanxiaoqulouzhuanglouceng));
                break;

            // The three manage cases open the matching detail screen with an id from the loaded
            // bean, and they are ignored before the detail has loaded.
            case R.id.tv_manage_build: //管理楼宇
                if (data == null) {
                    break;
                }
                intent = new Intent(mContext, LandlordBuildDetail.class);
                intent.putExtra("buildId", data.getBuildId());
                startActivity(intent);
                break;
            case R.id.tv_manage_floor: //管理楼层
                if (data == null) {
                    break;
                }
                intent = new Intent(mContext, LandlordFloorDetail.class);
                intent.putExtra("floorId", data.getFloorId());
                startActivity(intent);
                break;
            case R.id.tv_manage_village: //管理小区
                if (data == null) {
                    break;
                }
                intent = new Intent(mContext, LandlordVillageDetail.class);
                intent.putExtra("villageId", data.getVillageId());
                startActivity(intent);
                break;

            case R.id.tv_button:
                // Reads every field, whichever layout is visible, so hidden fields are still sent
                // for both types.
                String title = tvTitle.getText().toString();
                String underDays = tvUnderDays.getText().toString();
                String underMinutes = tvUnderMinutes.getText().toString();
                String price = tvUnitPrice.getText().toString();
                String leastDuration = tvLeastDuration.getText().toString();
                String contents = tvContents.getText().toString();
                String phone = tvPhone.getText().toString();

                // Blank numeric fields become "0" so that the later parse calls get a number. For
                // example, a blank underMinutes on a "GX" room becomes 0 and then fails the 15 to
                // 45 check.
                if (MyCheck.isNull(price)) {
                    price = "0";
                }
                if (MyCheck.isNull(underDays)) {
                    underDays = "0";
                }
                if (MyCheck.isNull(underMinutes)) {
                    underMinutes = "0";
                }
                if (MyCheck.isNull(leastDuration)) {
                    leastDuration = "0";
                }
                if (MyCheck.isNull(contents)) {
                    contents = "";
                }
                if (MyCheck.isNull(phone)) {
                    phone = "";
                }
                // Only the first failing rule sets prompt, because the branches form an else-if
                // chain. A non-"GX" room is checked only for title and underDays; a "GX" room
                // skips the underDays rule and gets every rule after it.
                boolean isThrough = true;
                String prompt = "";
                if (MyCheck.isNull(title)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_qingshuruxiaoqumingcheng);

                } else if (!"GX".equals(type) && (Integer.parseInt(underDays) < 1 || Integer.parseInt(underDays) > 30)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_daoqitianshushuxianzhizai1dao30zhijian);

                } else if ("GX".equals(type) && (!MyCheck.isNumber(price) || Double.parseDouble(price) < 0.01)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_qingshurugoumaidanjia);

                } else if ("GX".equals(type) && (!MyCheck.isInteger(leastDuration) || Integer.parseInt(leastDuration) < 1)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_qingshurugoumaishichang);

                } else if ("GX".equals(type) && Integer.parseInt(leastDuration) > 24) {
                    isThrough = false;
                    prompt = getString(R.string.zb_goumaishichangxianzhizai1dao24xiaoshizhijian);

                } else if ("GX".equals(type) && phone.length() < 1) {
                    isThrough = false;
                    prompt = getString(R.string.zb_qingshurulianxidianhuahuoshoujihao);

                } else if ("GX".equals(type) && (!MyCheck.isPhone(phone) && !MyCheck.isMobile(phone))) {
                    isThrough = false;
                    prompt = getString(R.string.zb_lianxidianhuahuoshoujihaogeshibuzhengque);

                } else if ("GX".equals(type) && "0".equals(longitude) && "0".equals(latitude)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_qingxuanzefangjiandingweidizhi);

                } else if ("GX".equals(type) && contents.length() > 0 && contents.length() > 50) {
                    isThrough = false;
                    prompt = getString(R.string.zb_fangjianshiyongshuomingzuiduoshuru50gezi);

                } else if ("GX".equals(type) && (Integer.parseInt(underMinutes) < 15 || Integer.parseInt(underMinutes) > 45)) {
                    isThrough = false;
                    prompt = getString(R.string.zb_daoqifenzhongshuxianzhizai15dao45zhijian);
                }

                if (isThrough) {
                    // allRoomTitle needs the loaded bean, so a save before the detail arrives is
                    // dropped without a message.
                    if (data == null) {
                        break;
                    }
                    // The button is greyed and disabled until onControlSuccess replies, which
                    // blocks repeat submissions while the request is pending.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    // The room title is appended to the village, building and floor titles. For
                    // example, "A" + "B2" + "3F" + "301" gives "AB23F301".
                    String allRoomTitle = data.getVillageTitle() + data.getBuildTitle() + data.getFloorTitle() + title;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordLockControl");
                    params.put("houseId", houseId);
                    params.put("roomTitle", title);
                    params.put("underDays", underDays);
                    params.put("underMinutes", underMinutes);
                    // Every flag and field is sent for both types, so fields hidden in the current
                    // layout go out with their defaults or with values loaded earlier.
                    params.put("outageState", String.valueOf(outageState));
                    params.put("autoSmsState", String.valueOf(autoSmsState));
                    params.put("longitude", String.valueOf(longitude));
                    params.put("latitude", String.valueOf(latitude));
                    params.put("pause", String.valueOf(pauseState));
                    params.put("leastDuration", leastDuration);
                    params.put("contents", contents);
                    params.put("price", price);
                    params.put("phone", phone);
                    params.put("currTab", "5");
                    params.put("room", allRoomTitle);
                    mPresenter.landlordLockControlSetting(params);
                } else {
                    showToast(prompt);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
        // Only result "1" counts as success. Any other result shows the server message and leaves
        // data and the form as they were.
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 is returned with whatever Intent the intent field last held, which may
            // still be null if no other screen was opened.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // On failure the button is enabled again and given its orange colour back, so the user
            // can correct the form and retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    /**
     * Copies the bean into the type field, the state flags and the widgets. Only the fields of the
     * chosen layout are filled, so the other layout's widgets keep their defaults.
     */
    private void setView(LockControlBean data) {
        type = data.getType();
        tvVillageTitle.setText(data.getVillageTitle());
        tvBuildTitle.setText(data.getBuildTitle());
        tvFloorTitle.setText(data.getFloorTitle());
        tvTitle.setText(data.getRoomTitle());

        // The "GX" branch loads coordinates, pause and autoSmsState; outageState and underDays
        // keep their earlier values.
        if ("GX".equals(type)) {
            tvGongxiang.setVisibility(View.VISIBLE);
            tvAutoSms.setVisibility(View.VISIBLE);
            tvPutong.setVisibility(View.GONE);

            latitude = data.getLatitude();
            longitude = data.getLongitude();
            pauseState = data.getPause();
            autoSmsState = data.getAutoSmsState();

            tvUnitPrice.setText(data.getPrice());
            tvLeastDuration.setText(data.getLeastDuration());
            tvUnderMinutes.setText(data.getUnderMinutes());
            tvContents.setText(data.getContents());
            tvPhone.setText(data.getPhone());

            // The position label reads as located only when both coordinates differ from "0";
            // otherwise the grey prompt is shown.
            if (!"0".equals(longitude) && !"0".equals(latitude)) {
                tvPositionTxt.setText(getString(R.string.zb_yidingwei));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            } else {
                tvPositionTxt.setText(getString(R.string.zb_qingxuanze));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            }

            // 暂停服务
            if (pauseState > 0) {
                tvPauseImg.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvPauseImg.setImageResource(R.mipmap.ic_radio_normal);
            }

            //自动短信
            if (autoSmsState > 0) {
                tvAutoSmsImg1.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvAutoSmsImg1.setImageResource(R.mipmap.ic_radio_normal);
            }

        } else {
            // The other branch loads underDays, autoSmsState and outageState, and leaves pause,
            // the coordinates and the "GX" fields untouched.
            tvGongxiang.setVisibility(View.GONE);
            tvPutong.setVisibility(View.VISIBLE);
            tvUnderDays.setText(data.getUnderDays());

            autoSmsState = data.getAutoSmsState();
            outageState = data.getOutageState();
            if (autoSmsState > 0) {
                tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
            }
            if (outageState > 0) {
                tvOutageImg.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvOutageImg.setImageResource(R.mipmap.ic_radio_normal);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The branch is chosen by resultCode 256, not by the request code, so any screen that
        // returns 256 with coordinates updates the position.
        if (resultCode == 256) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");

            if (!"0".equals(longitude) && !"0".equals(latitude)) {
                tvPositionTxt.setText(getString(R.string.zb_yidingwei));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            } else {
                tvPositionTxt.setText(getString(R.string.zb_qingxuanze));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            }
        }
        // The superclass still receives every result, including ones this method has already
        // handled.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
