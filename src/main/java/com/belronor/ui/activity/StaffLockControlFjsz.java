/*
 * Loads one house's settings from the server, shows them, and lets a staff user edit and resubmit
 * them. initData sends a detail request for the houseId extra; a result of "1" lands in onSuccess,
 * which keeps the bean and has setView fill the form and the shared state (type, longitude,
 * latitude, pauseState). A tap on tv_button reads the form, checks it, and sends the save request.
 * The check adds price, duration, phone, location and text-length rules only when type is "GX".
 * onControlSuccess then closes the screen on success, or re-enables the button on failure.
 */
package com.belronor.ui.activity;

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

import com.belronor.App;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffLockControlFjsz extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_build_title)
    TextView tvBuildTitle;
    @BindView(R.id.tv_select_build)
    LinearLayout tvSelectBuild;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.tv_select_floor)
    LinearLayout tvSelectFloor;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_under_days)
    EditText tvUnderDays;
    @BindView(R.id.tv_auto_sms_state)
    LinearLayout tvAutoSmsState;
    @BindView(R.id.tv_auto_sms_img)
    ImageView tvAutoSmsImg;
    @BindView(R.id.tv_putong)
    LinearLayout tvPutong;
    @BindView(R.id.tv_gongxiang)
    LinearLayout tvGongxiang;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_least_duration)
    EditText tvLeastDuration;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_position_txt)
    TextView tvPositionTxt;
    @BindView(R.id.tv_pause_img)
    ImageView tvPauseImg;
    @BindView(R.id.tv_contents)
    EditText tvContents;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Reused for every screen this activity opens. onControlSuccess passes it to setResult, so it
     * holds the last Intent built here, or null if none was built.
     */
    private Intent intent = null;

    /**
     * Stays null until a detail response with result "1" arrives. While it is null, submit and the
     * three manage buttons do nothing.
     */
    private LockControlBean data;

    /**
     * Read from the launching Intent in initData and sent with both the detail request and the
     * save request.
     */
    private String houseId = "";
    /**
     * Stays "PT" until setView copies the bean's type. Only "GX" turns on the extra validation and
     * the loading of the price, phone, location and pause fields.
     */
    private String type = "PT";
    /**
     * Coordinates are kept as strings. When both are "0", no location has been chosen; validation
     * and the position label both test for this.
     */
    private String longitude = "0";
    private String latitude = "0";
    /**
     * Flips between 1 and 0 on each tap of tv_auto_sms_state, and starts at 1.
     */
    private int autoSmsState = 1;
    /**
     * Holds 0 or 1. For "GX" it is loaded from the bean, and on submit it is sent as the "pause"
     * parameter.
     */
    private int pauseState = 0;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_manage_village, R.id.tv_manage_build, R.id.tv_manage_floor, R.id.tv_select_village, R.id.tv_select_build, R.id.tv_select_floor, R.id.tv_auto_sms_state, R.id.tv_position, R.id.tv_pause_state, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
            // Any positive value counts as on. For example, 1 becomes 0 and shows the normal icon,
            // and a second tap sets it back to 1 with the pressed icon.
            case R.id.tv_auto_sms_state:
                if (autoSmsState > 0) {
                    autoSmsState = 0;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    autoSmsState = 1;
                    tvAutoSmsImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            case R.id.tv_button:
                boolean isError = false;
                String errorMsg = "";
                String title = tvTitle.getText().toString();
                String price = tvUnitPrice.getText().toString();
                String leastDuration = tvLeastDuration.getText().toString();
                String contents = tvContents.getText().toString();
                String phone = tvPhone.getText().toString();
                // Blank numeric fields become "0" and blank text fields become "". The parse calls
                // below then get a string, and the save request always carries each key.
                if (MyCheck.isNull(price)) {
                    price = "0";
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

                // The checks run in order and only the first failure is reported. A blank title
                // fails for every type; the other checks apply only when type is "GX".
                if (MyCheck.isNull(title)) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_qingshuruxiaoqumingcheng);
                } else if ("GX".equals(type) && (!MyCheck.isNumber(price) || Double.parseDouble(price) < 0.01)) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_qingshurugoumaidanjia);
                } else if ("GX".equals(type) && (!MyCheck.isInteger(leastDuration) || Integer.parseInt(leastDuration) < 1)) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_qingshurugoumaishichang);
                } else if ("GX".equals(type) && Integer.parseInt(leastDuration) > 24) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_goumaishichangxianzhizai1dao24xiaoshizhijian);
                } else if ("GX".equals(type) && phone.length() < 1) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_qingshurulianxidianhuahuoshoujihao);
                } else if ("GX".equals(type) && !MyCheck.isPhone(phone) && !MyCheck.isMobile(phone)) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_lianxidianhuahuoshoujihaogeshibuzhengque);
                } else if ("GX".equals(type) && "0".equals(longitude) && "0".equals(latitude)) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_qingxuanzefangjiandingweidizhi);
                } else if ("GX".equals(type) && contents.length() > 0 && contents.length() > 50) {
                    isError = true;
                    errorMsg = this.getString(R.string.zb_fangjianshiyongshuomingzuiduoshuru50gezi);
                }
                if (isError) {
                    showToast(errorMsg);
                } else if (data != null) {
                    // The button is disabled and greyed out so a repeat tap can't send a second
                    // save. onControlSuccess restores it only when the save fails.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    // The parts are joined with no separator. For example, village "A", build "B",
                    // floor "C" and title "101" give "ABC101".
                    String room = data.getVillageTitle() + data.getBuildTitle() + data.getFloorTitle() + title;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "staffLockControl");
                    params.put("houseId", houseId);
                    params.put("roomTitle", title);
                    params.put("longitude", String.valueOf(longitude));
                    params.put("latitude", String.valueOf(latitude));
                    params.put("pause", String.valueOf(pauseState));
                    params.put("leastDuration", leastDuration);
                    params.put("contents", contents);
                    params.put("price", price);
                    params.put("phone", phone);
                    params.put("currTab", "5");
                    params.put("room", room);
                    // The server's reply comes back through onControlSuccess.
                    mPresenter.staffLockControlSetting(params);
                }
                break;
            // Each manage button opens the detail screen for the loaded bean's village, building
            // or floor, and passes that id as an extra.
            case R.id.tv_manage_village:
                if (data == null) {
                    break;
                }
                this.intent = new Intent(mContext, StaffVillageDetail.class);
                this.intent.putExtra("villageId", data.getVillageId());
                startActivity(this.intent);
                break;
            case R.id.tv_manage_build:
                if (data == null) {
                    break;
                }
                this.intent = new Intent(mContext, StaffBuildDetail.class);
                this.intent.putExtra("buildId", data.getBuildId());
                startActivity(this.intent);
                break;
            case R.id.tv_manage_floor:
                if (data == null) {
                    break;
                }
                this.intent = new Intent(mContext, StaffFloorDetail.class);
                this.intent.putExtra("floorId", data.getFloorId());
                startActivity(this.intent);
                break;
            case R.id.tv_position:
                // Location services are checked first through the application context. Only after
                // that is the permission checked, and only then is the map picker opened.
                LocationManager locationManager = (LocationManager)App.getContext().getSystemService(LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // With both providers off, the system location settings are opened.
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context rather than this activity.
                if (!gps && !network) {
                    showToast(this.getString(R.string.zb_qingxiankaiqidingweifuwu));
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                    break;
                }
                // Without the fine-location permission, this tap only asks for it and shows a
                // message. The map picker is not opened until a later tap.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    String permissions[] = {android.Manifest.permission.ACCESS_FINE_LOCATION};
                    ActivityCompat.requestPermissions(this, permissions, 200); //自定义的code
                    showToast(this.getString(R.string.zb_qingyunxuyingyonghuoquweizhiquanxian));
                    break;
                } else {
                    // Request code 1. The chosen coordinates come back through onActivityResult.
                    this.intent = new Intent(mContext, MapSelectLocation.class);
                    startActivityForResult(intent, 1);
                }
                break;
            // Same 1/0 toggle as the auto-SMS flag. The new value is sent as "pause" on the next
            // submit.
            case R.id.tv_pause_state:
                if (pauseState > 0) {
                    pauseState = 0;
                    tvPauseImg.setImageResource(R.mipmap.ic_radio_normal);
                } else {
                    pauseState = 1;
                    tvPauseImg.setImageResource(R.mipmap.ic_radio_pressed);
                }
                break;
            // Village, building and floor are shown but not editable here. A tap only shows a
            // fixed message.
            case R.id.tv_select_village:
            case R.id.tv_select_build:
            case R.id.tv_select_floor:
                this.showToast(this.getString(R.string.zb_jinzhigenghuanxiaoqulouzhuanglouceng));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Without a houseId the screen closes at once and nothing is requested. Otherwise the
        // detail request is sent, and its reply arrives in onSuccess.
        houseId = this.getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            this.finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffLockControlDetail");
            params.put("houseId", houseId);
            params.put("currTab", "5");
            mPresenter.staffLockControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> response) {
        // Only result "1" counts as success. Any other result just shows the server's message,
        // which leaves data null and the form unfilled.
        if ("1".equals(response.getResult())) {
            data = response.getData();
            setView(data);
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel response) {
        // On result "1" the caller receives result code 1 and this screen closes. Otherwise the
        // button disabled on submit is re-enabled and turned orange again.
        if ("1".equals(response.getResult())) {
            this.setResult(1, intent);
            showToast(response.getMsg());
            this.finish();
        } else {
            showToast(response.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    private void setView(LockControlBean data) {
        // Setting type here decides which validation branches submit will apply.
        type = data.getType();
        tvVillageTitle.setText(data.getVillageTitle());
        tvBuildTitle.setText(data.getBuildTitle());
        tvFloorTitle.setText(data.getFloorTitle());
        tvTitle.setText(data.getRoomTitle());

        // Only "GX" loads coordinates, pause, price, duration, contents and phone into state and
        // fields. Every other type hides both the tvGongxiang and tvPutong sections.
        if ("GX".equals(type)) {
            tvGongxiang.setVisibility(View.VISIBLE);
            tvPutong.setVisibility(View.GONE);
            this.latitude = data.getLatitude();
            this.longitude = data.getLongitude();
            this.pauseState = data.getPause();
            tvUnitPrice.setText(data.getPrice());
            tvLeastDuration.setText(data.getLeastDuration());
            tvContents.setText(data.getContents());
            tvPhone.setText(data.getPhone());
            // The label shows "located" only when both coordinates are non-"0". For example,
            // longitude "0" with latitude "31.2" still shows the choose prompt.
            if (!"0".equals(longitude) && !"0".equals(latitude)) {
                tvPositionTxt.setText(this.getString(R.string.zb_yidingwei));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            } else {
                tvPositionTxt.setText(this.getString(R.string.zb_qingxuanze));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            }
            if (pauseState > 0) {
                tvPauseImg.setImageResource(R.mipmap.ic_radio_pressed);
            } else {
                tvPauseImg.setImageResource(R.mipmap.ic_radio_normal);
            }
        } else {
            tvGongxiang.setVisibility(View.GONE);
            tvPutong.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled, whatever the requestCode. The returned strings replace the
        // coordinates, and the label is refreshed by the same both-non-"0" rule as setView.
        if (resultCode == 1) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            if (!"0".equals(longitude) && !"0".equals(latitude)) {
                tvPositionTxt.setText(this.getString(R.string.zb_yidingwei));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_black));
            } else {
                tvPositionTxt.setText(this.getString(R.string.zb_qingxuanze));
                tvPositionTxt.setTextColor(ContextCompat.getColor(mContext, R.color.txt_gray));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_fjsz;
    }
}
