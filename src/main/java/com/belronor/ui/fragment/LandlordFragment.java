/*
 * Landlord home screen: a rotating banner of four images fetched from BaseContent.baseUrl, a set
 * of entries that each open a screen, and a notice marquee. The notice is requested once, the
 * first time the fragment becomes visible: setUserVisibleHint posts message 1 to hand, whose
 * handler calls initData, which asks the presenter for "siteNotice". The answer arrives in
 * onSiteNoticeSuccess, which shows or hides the marquee and may set isClick; onClick reads that
 * flag before letting the marquee open a screen. onCheckUpdateSuccess, when the presenter calls
 * it, drives UpdateAppUtils to offer an app update.
 */
package com.belronor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.belronor.App;
import com.belronor.R;
import com.belronor.base.BaseContent;
import com.belronor.base.BaseFragment;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.activity.InstallTutorialList;
import com.belronor.ui.activity.LandlordAmmeterMain;
import com.belronor.ui.activity.LandlordBuildList;
import com.belronor.ui.activity.LandlordFloorList;
import com.belronor.ui.activity.LandlordGasmeterMain;
import com.belronor.ui.activity.LandlordLockMain;
import com.belronor.ui.activity.LandlordLockStatusList;
import com.belronor.ui.activity.LandlordSmsPay;
import com.belronor.ui.activity.LandlordStaffList;
import com.belronor.ui.activity.LandlordVillageList;
import com.belronor.ui.activity.LandlordWatermeterMain;
import com.belronor.ui.activity.UserCardnoPayList;
import com.belronor.ui.activity.smartlink.CustomizedActivity;
import com.belronor.ui.bean.CheckUpdateBean;
import com.belronor.ui.bean.SiteNoticeBean;
import com.belronor.ui.mvp.HomeIndexPresenter;
import com.belronor.ui.mvp.HomeIndexView;
import com.belronor.view.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class LandlordFragment extends BaseFragment<HomeIndexPresenter> implements HomeIndexView, View.OnClickListener {

    private static final String TAG = "LandlordFragment";

    @BindView(R.id.tv_marquee_text)
    TextView tvMarqueeText;
    @BindView(R.id.tv_marquee)
    LinearLayout tvMarquee;
    @BindView(R.id.rb_banner)
    Banner rbBanner;
    /**
     * Created anew each time the location prompt is needed, and kept as a field so the anonymous
     * confirm and cancel listeners can dismiss the same instance.
     */
    CustomDialog customDialog;

    private List<String> imageArray;
    private List<String> imageTitle;
    /**
     * Stays true until the first delayed message has run initData. Later visibility changes still
     * post messages, but those messages then do nothing, so the notice is fetched at most once per
     * fragment instance.
     */
    private boolean isFrist = true;
    /**
     * Starts false and is set true only by a successful notice reply whose data has isShow true
     * and isFirst false. Nothing in this class sets it back, so once true the marquee stays
     * clickable.
     */
    private boolean isClick = false;
    /**
     * Shared by every branch of onClick; each branch overwrites it before starting its activity.
     */
    Intent intent = null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment turns visible, message 1 is posted with a 100 ms delay; hand
        // decides whether that message actually triggers a load.
        if (getUserVisibleHint()) {
            hand.sendEmptyMessageDelayed(1, 100);
        }
    }

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment, and handleMessage runs on that thread.
     */
    Handler hand = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is acted on, and only while isFrist is still true.
            if(msg.what == 1){
                if(isFrist) {
                    // initData and the flag change happen in the same message, so any message
                    // queued behind this one already sees isFrist as false.
                    initData();
                    isFrist = false;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_main;
    }

    @Override
    protected HomeIndexPresenter createPresenter() {
        return new HomeIndexPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

        // Each banner URL is a fixed image path appended to BaseContent.baseUrl; the banner cycles
        // through them in this order.
        imageArray = new ArrayList<>();
        imageArray.add(BaseContent.baseUrl + "/images/zdb-0.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdb-1.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdb-2.jpg");
        imageArray.add(BaseContent.baseUrl + "/images/zdb-3.jpg");

        imageTitle = new ArrayList<>();
        imageTitle.add("WIFI远程控制开关");

        rbBanner.setBannerStyle(1);
        rbBanner.setImageLoader(new GlideImageLoader());
        rbBanner.setImages(imageArray);
        rbBanner.setBannerAnimation(Transformer.RotateDown);
        rbBanner.setBannerTitles(imageTitle);
        // Each image stays for 3000 ms before the rotate-down transition moves on to the next.
        rbBanner.setDelayTime(3000);
        rbBanner.setIndicatorGravity(6);
        rbBanner.start();
    }

    /**
     * Lets Banner load each entry of imageArray through Glide. The path arrives as Object and is
     * cast to String, so only string entries can be handed to setImages here.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * One handler serves every listed view. Each id maps to one activity started from mContext,
     * with two exceptions: the marquee is gated by isClick, and the device-pairing entry checks
     * location providers first.
     */
    @Override
    @OnClick({R.id.tv_zhinengsuo, R.id.tv_dianbiao, R.id.tv_shuibiao, R.id.tv_ranqibiao, R.id.tv_duanxintongzhi,
            R.id.tv_marquee, R.id.tv_loucengguanli, R.id.tv_xiaoquguanli, R.id.tv_louzhuangguanli,
            R.id.tv_shebeipeiwang, R.id.tv_fangtaiyilan, R.id.tv_yuangongguanli, R.id.tv_anzhuangjiaocheng})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhinengsuo:
                intent = new Intent(mContext, LandlordLockMain.class);
                startActivity(intent);
                break;

            case R.id.tv_dianbiao:
                intent = new Intent(mContext, LandlordAmmeterMain.class);
                startActivity(intent);
                break;

            case R.id.tv_shuibiao:
                intent = new Intent(mContext, LandlordWatermeterMain.class);
                startActivity(intent);
                break;

            case R.id.tv_ranqibiao:
                intent = new Intent(mContext, LandlordGasmeterMain.class);
                startActivity(intent);
                break;

            case R.id.tv_duanxintongzhi:
                intent = new Intent(mContext, LandlordSmsPay.class);
                startActivity(intent);
                break;

            case R.id.tv_marquee:
                // Until a notice reply has enabled it, a tap on the marquee is ignored by
                // returning early.
                if (isClick) {
                    intent = new Intent(mContext, UserCardnoPayList.class);
                    startActivity(intent);
                } else {
                    return;
                }

                break;

            case R.id.tv_loucengguanli:
                intent = new Intent(mContext, LandlordFloorList.class);
                startActivity(intent);
                break;

            case R.id.tv_xiaoquguanli:
                intent = new Intent(mContext, LandlordVillageList.class);
                startActivity(intent);
                break;

            case R.id.tv_louzhuangguanli:
                intent = new Intent(mContext, LandlordBuildList.class);
                startActivity(intent);
                break;

            case R.id.tv_shebeipeiwang:

                // Reads provider state through the application context. Only when both GPS and
                // network location are off is a dialog shown instead of the pairing screen.
                LocationManager locationManager = (LocationManager)App.getContext().getSystemService(Context.LOCATION_SERVICE);
                boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // For example, GPS off with network location on is enough to continue straight to
                // CustomizedActivity.
                if (!gpsProvider&&!networkProvider){
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi))
                            .setMessage("此功能需开启手机\"定位服务\"才能正常使用, 点击确定跳转后请手动开启。");
                    // Confirm dismisses the dialog and opens the system location settings.
                    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                    // application context rather than from an activity.
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(intent);
                        }
                    });

                    // Cancel only dismisses the dialog; after enabling location the user must tap
                    // the entry again.
                    customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });

                    customDialog.show();
                }else {
                    intent = new Intent(mContext, CustomizedActivity.class);
                    intent.putExtra("EXTRA_SMARTLINK_VERSION", 7);
                    startActivity(intent);
                }

                break;

            case R.id.tv_fangtaiyilan:
                intent = new Intent(mContext, LandlordLockStatusList.class);
                startActivity(intent);
                break;

            case R.id.tv_yuangongguanli:
                intent = new Intent(mContext, LandlordStaffList.class);
                startActivity(intent);
                break;

            case R.id.tv_anzhuangjiaocheng:
                intent = new Intent(mContext, InstallTutorialList.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void initData() {
        // The only parameter is "do", naming the server action. The reply comes back
        // asynchronously through onSiteNoticeSuccess.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "siteNotice");
        mPresenter.siteNotice(map);

    }

    @Override
    public void onSiteNoticeSuccess(BaseModel<SiteNoticeBean> body) {
        // Only result "1" is handled; any other result leaves the marquee as the layout defined
        // it.
        if ("1".equals(body.getResult())) {
            if (body.getData().isShow()) {
                tvMarquee.setVisibility(View.VISIBLE);
                tvMarqueeText.setText(body.getData().getText());
                // Single line, marquee ellipsize, a repeat limit of -1 (repeat indefinitely) and
                // horizontal scrolling together make the notice text scroll without end.
                tvMarqueeText.setSingleLine();
                tvMarqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvMarqueeText.setMarqueeRepeatLimit(-1);
                tvMarqueeText.setHorizontallyScrolling(true);
                // Selecting the container also selects its children, including the text view, and
                // a marquee only scrolls while its view is selected or focused.
                tvMarquee.setSelected(true);

                if (!body.getData().isFirst())
                    isClick = true;

            } else {
                // isShow false hides the whole container; isClick is left unchanged.
                tvMarquee.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCheckUpdateSuccess(BaseModel<CheckUpdateBean> body) {
        // Only result "1" starts the update flow. Both config objects are filled before the
        // builder chain so they are complete when attached.
        if ("1".equals(body.getResult())) {
            UpdateConfig updateConfig = new UpdateConfig();
            updateConfig.setCheckWifi(true);
            updateConfig.setNeedCheckMd5(true);
            updateConfig.setAlwaysShow(false);
            updateConfig.setThisTimeShow(true);
            updateConfig.setShowNotification(true);
            updateConfig.setAlwaysShowDownLoadDialog(false);
            updateConfig.setNotifyImgRes(R.drawable.ic_logo);
            UiConfig uiConfig = new UiConfig();
            uiConfig.setUiType("PLENTIFUL");
            uiConfig.setUpdateLogoImgRes(R.drawable.ic_logo);
            uiConfig.setUpdateBtnBgColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            uiConfig.setUpdateBtnTextColor(ContextCompat.getColor(mContext, R.color.txt_white));

            // A builder chain on the UpdateAppUtils singleton. The APK URL, title and content come
            // from the reply's data, both configs are attached, and update() is called last, once
            // everything is set.
            UpdateAppUtils
                    .getInstance()
                    .apkUrl(body.getData().getApkUrl())
                    .updateTitle(body.getData().getUpdateTitle())
                    .updateContent(body.getData().getUpdateContent())
                    .uiConfig(uiConfig)
                    .updateConfig(updateConfig)
                    .setMd5CheckResultListener(new Md5CheckResultListener() {
                        @Override
                        public void onResult(boolean result) {

                        }
                    })
                    .setUpdateDownloadListener(new UpdateDownloadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onDownload(int progress) {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    })
                    .update();
        }
    }

    /**
     * The progress callbacks required by HomeIndexView are left empty, so this screen shows no
     * progress of its own for the notice or update requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The base loading display is followed within the same call by dissMissDialog.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        dissMissDialog();
    }

}
