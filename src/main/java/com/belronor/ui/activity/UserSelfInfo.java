/*
 * Shows and edits the signed-in user's profile. initData asks the presenter for the profile, and
 * onSuccess fills the views and seeds the birthday and gender fields that the save button later
 * sends. Nickname and address come from edit texts, birthday from a date picker and gender from a
 * bottom sheet; the save handler checks all four, disables the button and calls the presenter, and
 * onEditSuccess either closes the screen or re-enables the button. The avatar comes from the
 * camera or the album picker, each path is uploaded as a multipart part in onActivityResult, and
 * onUpLoadImgSuccess shows the result.
 */
package com.belronor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.tapadoo.alerter.Alerter;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.bean.UserSelfInfoBean;
import com.belronor.ui.mvp.UserSelfInfoPresenter;
import com.belronor.ui.mvp.UserSelfInfoView;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MySheet;
import com.belronor.utils.RetrofitUtil;
import com.belronor.view.SheetDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view: the presenter answers through onSuccess, onEditSuccess and
 * onUpLoadImgSuccess, while ButterKnife routes taps to onClick.
 */
public class UserSelfInfo extends BaseActivity<UserSelfInfoPresenter> implements UserSelfInfoView, View.OnClickListener {
    /**
     * Labels for whichever bottom sheet is open, rebuilt on every open; the index of a label is
     * the position passed to that sheet's onItemClick.
     */
    private List<String> names;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_uimg)
    ImageView tvUimg;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;
    @BindView(R.id.tv_select_birthday)
    RelativeLayout tvSelectBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_select_gender)
    RelativeLayout tvSelectGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_select_mobile)
    RelativeLayout tvSelectMobile;
    @BindView(R.id.tv_select_email)
    RelativeLayout tvSelectEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Values sent on save. They stay empty until onSuccess loads them or the user picks one, and
     * the save check rejects them while empty. showWeekTime reads birthday by fixed character
     * positions, so a non-empty birthday must follow the yyyy-MM-dd pattern of format.
     */
    private String birthday = "";
    private String gender = "";
    /**
     * Reused for both bind screens; each tap replaces it with a new Intent.
     */
    private Intent intent = null;
    /**
     * One pattern both formats today's date as the picker's default and stores a confirmed date,
     * so any birthday the picker writes parses again in showWeekTime.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected UserSelfInfoPresenter createPresenter() {
        return new UserSelfInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_self_info;
    }

    @Override
    protected void initView() {
        // Shows the back control, whose tap finishes the screen.
        rltBack.setVisibility(View.VISIBLE);
        // Registers a Glide-backed loader with the shared ISNav instance; the pickers opened by
        // cameraImgUpload and singleImgUplod go through this same instance to display image paths.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    /**
     * Request codes for the picker results, the bind screens and the permission prompts.
     * onActivityResult and onRequestPermissionsResult dispatch on these values.
     */
    private static final int REQUEST_LIST_CODE = 0;
    private static final int REQUEST_CAMERA_CODE = 1;
    private static final int REQUEST_BIND_CODE = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 100;
    private static final int REQUEST_READ_PERMISSION = 200;

    /**
     * One handler for every tappable view, switching on the view id.
     */
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_headpic,
            R.id.tv_select_birthday, R.id.tv_select_gender, R.id.tv_select_mobile, R.id.tv_select_email})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // Checks run in the order nickname, birthday, gender, address, and only the first
                // empty one sets msg. Example: nickname and address both empty shows only the
                // nickname message, and nothing is sent.
                boolean Check=true;
                String msg ="";
                String nickname = tvNickname.getText().toString();
                String address = tvAddress.getText().toString();
                if(MyCheck.isNull(nickname)){
                    msg = getString(R.string.zb_qingshurunicheng);
                    Check =false;
                }else if(MyCheck.isNull(birthday)){
                    msg = getString(R.string.zb_qingxuanzeshengri);
                    Check =false;
                }else if(MyCheck.isNull(gender)){
                    msg = getString(R.string.zb_qingxuanzexingbie);
                    Check =false;
                }else if(MyCheck.isNull(address)){
                    msg = getString(R.string.zb_qingtianxiedizhi);
                    Check =false;
                }
                if(!Check){
                    showToast(msg);
                    return;
                }
                // The button is disabled and greyed before the request, so more taps send no
                // further edits while it is pending; onEditSuccess restores it only when the
                // server reports a failure.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                // The "do" entry names the server action; the other four carry the values just
                // checked.
                HashMap<String, String> prams = new HashMap<>();
                prams.put("do","userInfoEdit"); // 是 userInfoEdit	用户信息编辑
                prams.put("nickname",nickname); // 是 nickname	用户昵称
                prams.put("gender",gender); // 是 gender	用户性别
                prams.put("birthday",birthday); // 是 birthday	用户生日
                prams.put("address",address);//    是 address	用户联系地址
                mPresenter.userInfoEdit(prams);
                break;
            case R.id.tv_headpic:
                // Position 0 in this sheet leads to cameraImgUpload and position 1 to
                // singleImgUplod, matching the order the labels are added.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_paizhao));
                names.add(getString(R.string.zb_congxiangcexuanze));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // When BaseContent.isHuawei is set, the camera choice first asks
                                // for camera permission and the album choice for storage read
                                // permission. The picker opens at once if already granted,
                                // otherwise from onRequestPermissionsResult after the grant.
                                if(BaseContent.isHuawei){
                                    if(getCameraPermissions()) cameraImgUpload();
                                }else{
                                    cameraImgUpload();
                                }
                                break;
                            case 1:
                                if(BaseContent.isHuawei){
                                    if(getAlbumPermissions()) singleImgUplod();
                                }else{
                                    singleImgUplod();
                                }
                                break;
                        }
                    }
                }, names);
                break;
            case R.id.tv_select_birthday:
                showWeekTime();
                break;
            case R.id.tv_select_gender:
                // Position 0 stores the first literal and position 1 the second; that literal is
                // both shown and sent as gender on save.
                names = new ArrayList<>();
                names.add(getString(R.string.zb_sexnan));
                names.add(getString(R.string.zb_sexnv));
                MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                gender = "男";
                                tvGender.setText(gender);
                                break;
                            case 1:
                                gender = "女";
                                tvGender.setText(gender);
                                break;
                        }
                    }
                }, names);
                break;
            case R.id.tv_select_mobile:
                // Both bind screens share REQUEST_BIND_CODE, so onActivityResult refreshes the
                // profile whichever one closed and whatever its result code.
                intent = new Intent(mContext, UserBindMobile.class);
                startActivityForResult(intent, REQUEST_BIND_CODE);
                break;
            case R.id.tv_select_email:
                intent = new Intent(mContext, UserBindEmail.class);
                startActivityForResult(intent, REQUEST_BIND_CODE);
                break;
        }
    }

    /**
     * Opens the camera with cropping on; the cropped file's path returns to onActivityResult under
     * REQUEST_CAMERA_CODE as the single string extra "result".
     */
    public void cameraImgUpload() {
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .cropSize(1, 1, 200, 200)
                .build();
        ISNav.getInstance().toCameraActivity(this, config, REQUEST_CAMERA_CODE);
    }

    /**
     * Opens the album in single-select mode with the same crop settings as the camera and no
     * camera tile; the chosen paths return to onActivityResult under REQUEST_LIST_CODE as the
     * string list extra "result".
     */
    public void singleImgUplod() {
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                // 确定按钮文字
                .btnText("Confirm")
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 使用沉浸式状态栏
                .statusBarColor(getColor(R.color.bg_orange))
                // 返回图标ResId
                .backResId(R.mipmap.ic_back)
                // 标题
                .title(getString(R.string.app_name))
                // 标题文字颜色
                .titleColor(getColor(R.color.txt_white))
                // TitleBar背景色
                .titleBgColor(getColor(R.color.bg_orange))
                // 是否裁剪
                .needCrop(true)
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机，默认true
                .needCamera(false)
                // 最大选择图片数量，默认9
                .maxNum(1)
                .build();
        ISNav.getInstance().toListActivity(this, config, REQUEST_LIST_CODE);
    }

    /**
     * Opens a year-month-day picker starting at the stored birthday or today; only a confirmed
     * choice writes birthday and its label, and cancelling leaves both unchanged.
     */
    private void showWeekTime() {
        Calendar checkTime = Calendar.getInstance();
        // With no birthday yet, today's date is used as the picker's starting point. The field
        // itself is only assigned when the user confirms a date.
        String startDate = birthday;
        if (MyCheck.isNull(startDate)) {
            Date date = new Date();
            startDate = format.format(date);
        }
        // Characters 0-3 give the year, 5-6 the month and 8-9 the day; the month drops by one
        // because Calendar months start at zero. Example: "1995-03-08" sets year 1995, month index
        // 2, day 8, time 00:00:00.
        checkTime.set(Integer.parseInt(startDate.substring(0, 4)),
                Integer.parseInt(startDate.substring(5, 7))-1,
                Integer.parseInt(startDate.substring(8, 10)),0,0,0);
        TimePickerBuilder pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                birthday = format.format(date);
                tvBirthday.setText(birthday);
            }
        });
        // The boolean array shows only year, month and day, and isCyclic lets each wheel wrap from
        // its last value back to its first.
        pickerView.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.zb_quxiao))
                .setSubmitText(getResources().getString(R.string.zb_queding))
                .setContentTextSize(18)
                .setTitleSize(20)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.txt_orange))
                .setCancelColor(getResources().getColor(R.color.txt_gray))
                .setDate(checkTime)
                .build().show();
    }

    @Override
    protected void initData() {
        // Also re-run from onActivityResult after a bind screen returns, so the whole form is
        // refilled from the server.
        HashMap<String, String> prams = new HashMap<>();
        prams.put("do","userSelfInfo"); //用户自己信息
        mPresenter.userSelfInfo(prams);
    }

    @Override
    public void onSuccess(BaseModel<UserSelfInfoBean> bean) {
        // A result of "1" marks success; any other result only shows the server message and leaves
        // every field unchanged.
        if ("1".equals(bean.getResult())) {
            // Syncing these fields with the loaded profile means a save without re-picking sends
            // the server's birthday and gender, and passes the empty check when the server has
            // them.
            birthday = bean.getData().getBirthday();
            gender = bean.getData().getGender();
            // The avatar URL is baseUrl followed by the returned relative path; the same image
            // stands in while loading and when loading fails.
            Glide.with(mContext).load(BaseContent.baseUrl + bean.getData().getUimg())
                    .placeholder(R.mipmap.ic_nouser).error(R.mipmap.ic_nouser).into(tvUimg);
            tvNickname.setText(bean.getData().getNickname());
            tvBirthday.setText(bean.getData().getBirthday());
            tvGender.setText(bean.getData().getGender());
            tvAddress.setText(bean.getData().getAddress());
            tvMobile.setText(bean.getData().getMobile());
            tvEmail.setText(bean.getData().getEmail());
            // State "1", "0" and "-1" each map to their own label; any other value, null included,
            // falls through to the fourth label.
            if ("1".equals(bean.getData().getIdcardState())) {
                tvIdcard.setText(getString(R.string.zb_yirenzheng));
            } else if ("0".equals(bean.getData().getIdcardState())) {
                tvIdcard.setText(getString(R.string.zb_renzhengzhong));
            } else if ("-1".equals(bean.getData().getIdcardState())) {
                tvIdcard.setText(getString(R.string.zb_shenheshibai));
            } else {
                tvIdcard.setText(getString(R.string.zb_weirenzheng));
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel bean) {
        // On "1" the screen closes after showing the message; on failure the message is shown and
        // the button that the save handler disabled is re-enabled and recoloured.
        if ("1".equals(bean.getResult())) {
            showToast(bean.getMsg());
            finish();
        } else {
            showToast(bean.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onUpLoadImgSuccess(BaseModel<UploadImgBean> bean) {
        // On success the avatar reloads from the path the server returns; on failure the current
        // image stays and only the message is shown.
        if ("1".equals(bean.getResult())) {
            Glide.with(mContext).load(BaseContent.baseUrl + bean.getData().getImg())
                    .placeholder(R.mipmap.ic_nouser).error(R.mipmap.ic_nouser).into(tvUimg);
            showToast(bean.getMsg());
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path becomes its own upload request with the "userImgUpload" action and
        // the file under the part name "img"; the picker is configured for one image.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (String path : pathList) {
                HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
                bodyHashMap.put("do", RetrofitUtil.convertToRequestBody("userImgUpload"));
                MultipartBody.Part partList = RetrofitUtil.filesToSingleBodyParts(new File(path), "img");
                mPresenter.userImgUpload(bodyHashMap, partList);
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK && data != null) {
            // The camera returns one path as a plain string, so a single upload is built the same
            // way as for the album.
            String path = data.getStringExtra("result");
            HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
            bodyHashMap.put("do", RetrofitUtil.convertToRequestBody("userImgUpload"));
            MultipartBody.Part partList = RetrofitUtil.filesToSingleBodyParts(new File(path), "img");
            mPresenter.userImgUpload(bodyHashMap, partList);
        } else if (requestCode == REQUEST_BIND_CODE) {
            // A result from the mobile or email screen re-fetches the profile, so the fields
            // reflect changes made on the screen that just closed.
            initData();
        }
    }

    /**
     * 相机权限
     */
    public boolean getCameraPermissions() {
        // Returns true only when the camera permission is already granted. Otherwise it starts the
        // system prompt, shows an explanatory alert and returns false, so the caller does not open
        // the camera now and onRequestPermissionsResult opens it if the user grants.
        boolean IsCamera = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            IsCamera = false;
        }
        // The alert stays up until onRequestPermissionsResult calls Alerter.hide() once the user
        // answers the prompt.
        if(!IsCamera){
            Alerter.create(this)
                    .setTitle("相机使用说明:")
                    .setText("相机用于扫码或拍照。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000).show();
        }
        return IsCamera;
    }

    /**
     * 读取权限
     */
    public boolean getAlbumPermissions() {
        // Same flow as getCameraPermissions for storage read access: true opens the album at once,
        // false defers it to onRequestPermissionsResult under REQUEST_READ_PERMISSION.
        boolean IsRead = true;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
            IsRead = false;
        }
        if(!IsRead){
            Alerter.create(this)
                    .setTitle("媒体和文件使用说明:")
                    .setText("媒体和文件用于浏览相册。")
                    .setBackgroundColorRes(R.color.bg_orange)
                    .setDuration(86400000).show();
        }
        return IsRead;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so grantResults[0] is its answer; an empty array,
        // as when the prompt is interrupted, counts as not granted. The alert is hidden on any
        // answer, but the picker opens only on a grant.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraImgUpload();
            }
        }
        if (requestCode == REQUEST_READ_PERMISSION) {
            Alerter.hide();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                singleImgUplod();
            }
        }
    }
}
