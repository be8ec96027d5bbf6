/*
 * Shows a renter's lock detail: a QR code from the renter card, the room, the address, the lease
 * period, and groups of actions that appear or hide depending on the lease type and on isSelf.
 * initData reads renterId from the launching intent and requests the detail. onSuccess then either
 * renders it through setView or shows a dialog with the error message that can lead to payment.
 * The detail reloads when the QR image is tapped, on pull-down, every 60 seconds while the screen
 * is resumed, and whenever a screen started for result returns code 1. Most clicks open child
 * screens, passing renterId or fields of the loaded detail.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.orhanobut.logger.Logger;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserLockDetailBean;
import com.belronor.ui.mvp.UserLockDetailPresenter;
import com.belronor.ui.mvp.UserLockDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.MySheet;
import com.belronor.ui.utils.QRCodeUtil;
import com.belronor.view.CustomDialog;
import com.belronor.view.SheetDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserLockDetail extends BaseActivity<UserLockDetailPresenter> implements UserLockDetailView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_manage)
    LinearLayout tvManage;
    @BindView(R.id.tv_manage1)
    LinearLayout tvManage1;
    @BindView(R.id.tv_manage2)
    LinearLayout tvManage2;
    @BindView(R.id.tv_wyxz)
    TextView tvWyxz;
    @BindView(R.id.tv_tzxx)
    TextView tvTzxx;
    @BindView(R.id.tv_tzxx1)
    TextView tvTzxx1;
    @BindView(R.id.tv_wyxf)
    TextView tvWyxf;

    /**
     * Shared by every dialog branch; each new dialog replaces it, and the listeners dismiss
     * through this field, so they act on the newest dialog.
     */
    CustomDialog customDialog;
    /**
     * Set only in onSuccess; the record-list and meter-payment branches read its fields.
     */
    private UserLockDetailBean data;
    /**
     * Meter labels in the order shown in the sheet; the sheet callback looks the tapped position
     * up here.
     */
    private List<String> names;

    private String renterId = "";
    /**
     * False until the first showLoading call, so that first call is treated differently from later
     * ones.
     */
    private boolean showLoad = false;

    /**
     * Created with the activity on its thread, so the periodic reload posted here runs initData on
     * that same thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * Reused for every child intent and reassigned to the launching intent in initData.
     */
    private Intent intent = null;
    /**
     * At most one player at a time: setView releases the old one before creating another, and
     * onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected UserLockDetailPresenter createPresenter() {
        return new UserLockDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the pull animation at once; the reload below runs separately from it.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_help, R.id.tv_wyxf,R.id.tv_wyxz, R.id.tv_tzxx, R.id.tv_tzxx1, R.id.tv_ksjl, R.id.tv_lykm, R.id.tv_lykm1, R.id.tv_lykm2, R.id.tv_sdqjf, R.id.tv_szmm, R.id.tv_fxys, R.id.tv_fxjl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Tapping the QR image reloads the detail, which redraws the code.
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_help:
                // The current time is added as a query string, so each URL differs and the image
                // loader cannot reuse an earlier copy of the gif.
                long time = new Date().getTime();
                List<String> images = new ArrayList<>();
                images.add(BaseContent.baseUrl + "/user/images/open.gif?" + time);
                ImageViewer.load(images)
                        .imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
            case R.id.tv_wyxf:
                // Information-only dialog: hideCancel leaves just the confirm button, which only
                // dismisses.
                customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_qingdaoweixinhuozhifubaoxiaochengxuxufei)).hideCancel(true);
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_wyxz:
                intent = new Intent(mContext, UserLockPay.class);
                intent.putExtra("renterId", renterId);
                // Every child started for result uses request code 1, and onActivityResult looks
                // only at the result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_tzxx:
            case R.id.tv_tzxx1:
                customDialog = new CustomDialog(mContext).hideCancel(true).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_qingdaoweixinxiaochengxushezhitongzhixiaoxi));
                customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
                break;
            case R.id.tv_ksjl:
                intent = new Intent(mContext, UserLockRecordList.class);
                intent.putExtra("nfrom", "house");
                // The record list is keyed by the house id from the loaded detail, while the other
                // children get renterId.
                intent.putExtra("id", data.getHouseId());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lykm:
            case R.id.tv_lykm1:
            case R.id.tv_lykm2:
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "renter");
                intent.putExtra("nfrom", "house");
                intent.putExtra("id", renterId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sdqjf:
                // Rebuilt on each tap in a fixed order: ammeter, cold water, hot water, gas,
                // keeping only meters whose flag is true. For example, with only ammeter and gas,
                // names is [ammeter, gas], and position 1 opens gas payment.
                names = new ArrayList<>();
                if (data.isHasAmmeter()) {
                    names.add(getString(R.string.zb_dianbiaojiaofei));
                }
                if (data.isHasWatermeter()) {
                    names.add(getString(R.string.zb_lengshuibiaojiaofei));
                }
                if (data.isHasWatermeterOne()) {
                    names.add(getString(R.string.zb_reshuibiaojiaofei));
                }
                if (data.isHasGasmeter()) {
                    names.add(getString(R.string.zb_ranqibiaojiaofei));
                }
                // With no meter bound, a dialog explains this instead of opening an empty sheet.
                if (names.size() < 1) {
                    customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).setMessage(getString(R.string.zb_cifangjianweibangdingrenheshebei)).hideCancel(true);
                    customDialog.setOnConfirmListener(getString(R.string.zb_queding),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                    customDialog.show();
                } else {
                    MySheet.sheetDialog(this, new SheetDialog.SheetDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Matches by label, not by position, because positions shift when some
                            // meters are absent.
                            if (names.get(position).equals(getString(R.string.zb_dianbiaojiaofei))) {
                                intent = new Intent(mContext, UserAmmeterPay.class);
                                intent.putExtra("device", data.getAmmeterDevice());
                                // Started without a result, so coming back from a meter payment
                                // does not reload the detail.
                                startActivity(intent);
                            } else if (names.get(position).equals(getString(R.string.zb_lengshuibiaojiaofei))) {
                                intent = new Intent(mContext, UserWatermeterPay.class);
                                intent.putExtra("device", data.getWatermeterDevice());
                                startActivity(intent);
                            } else if (names.get(position).equals(getString(R.string.zb_reshuibiaojiaofei))) {
                                // Hot water uses the same payment screen as cold water, with the
                                // second water meter device.
                                Logger.i(data.getWatermeterOneDevice());
                                intent = new Intent(mContext, UserWatermeterPay.class);
                                intent.putExtra("device", data.getWatermeterOneDevice());
                                startActivity(intent);
                            } else if (names.get(position).equals(getString(R.string.zb_ranqibiaojiaofei))) {
                                intent = new Intent(mContext, UserGasmeterPay.class);
                                intent.putExtra("device", data.getGasmeterDevice());
                                startActivity(intent);
                            }
                        }
                    }, names);
                }
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, UserLockControlSzmm.class);
                intent.putExtra("renterId", renterId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, UserLockControlFxys.class);
                intent.putExtra("renterId", renterId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxjl:
                intent = new Intent(mContext, UserLockShareList.class);
                intent.putExtra("renterId", renterId);
                startActivityForResult(intent, 1);
                break;
        }
    }


    @Override
    protected void initData() {
        intent = getIntent();
        renterId = intent.getStringExtra("renterId");
        if (MyCheck.isNull(renterId)) {
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userLockDetail");
        map.put("renterId", renterId);
        mPresenter.userLockDetail(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_detail;
    }

    @Override
    public void onSuccess(BaseModel<UserLockDetailBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            // Messages about extension or renewal keep the cancel button and lead to payment
            Boolean hideCancel =  true;
            if(model.getMsg().indexOf("延期")!=-1){
                hideCancel = false;
            }
            else if(model.getMsg().indexOf("续费")!=-1){
                hideCancel = false;
            }
            // hideCancel is reassigned above, so a final copy is needed for the anonymous listener
            // to capture it.
            final Boolean finalHideCancel = hideCancel;
            customDialog = new CustomDialog(mContext).setTile(getString(R.string.zb_xiaoxitishi)).hideCancel(hideCancel).setMessage(model.getMsg());
            customDialog.setOnConfirmListener(getString(R.string.zb_queding), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    // With no payment route, confirming simply closes the screen, since there is
                    // no detail to show.
                    if (finalHideCancel) {
                        finish();
                    } else {
                        // The GX type gets a toast instead of the payment screen, the same message
                        // the tv_wyxf button shows.
                        if("GX".equals(model.getData().getType())){
                            showToast(getString(R.string.zb_qingdaoweixinhuozhifubaoxiaochengxuxufei));
                        }
                        else{
                            intent = new Intent(mContext, UserLockPay.class);
                            intent.putExtra("renterId", renterId);
                            startActivityForResult(intent, 1);
                        }
                    }
                }
            });
            // Cancel also closes the screen, so the detail stays open only when the payment screen
            // is launched.
            customDialog.setOnCancelListener(getString(R.string.zb_quxiao), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    finish();
                }
            });
            customDialog.show();
        }
    }

    public void setView(UserLockDetailBean data) {
        // Same hex-to-bytes QR encoding as the other screen, using the renter card at 200 by 200
        // pixels.
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getRenterCard()), 200, 200);
        tvImg.setImageBitmap(bitmap);

        // Releasing first means each reload, including the one-minute refresh, plays the sound
        // once and leaves no earlier player running.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();

        tvRoom.setText(data.getRoom());
        // Joins the first three city entries and the street address with no separator, for example
        // ["A","B","C"] and "D" give "ABCD".
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
        tvTime.setText(data.getStartTime() + " ~ " + data.getEndTime());

        // For the account holder, reType above 0 shows tvWyxz and tvTzxx1; otherwise it shows
        // tvTzxx. Both tvTzxx buttons open the same dialog.
        if (data.isSelf()) {
            tvManage.setVisibility(View.VISIBLE);
            if (data.getReType() > 0) {
                tvWyxz.setVisibility(View.VISIBLE);
                tvTzxx.setVisibility(View.GONE);
                tvTzxx1.setVisibility(View.VISIBLE);
            } else {
                tvWyxz.setVisibility(View.GONE);
                tvTzxx.setVisibility(View.VISIBLE);
                tvTzxx1.setVisibility(View.GONE);
            }
        } else {
            tvManage.setVisibility(View.GONE);
        }
        // tvManage1 appears only for PT leases of someone other than the account holder.
        if ("PT".equals(data.getType()) && !data.isSelf()) {
            tvManage1.setVisibility(View.VISIBLE);
        } else {
            tvManage1.setVisibility(View.GONE);
        }
        // GX leases show tvManage2, and within it tvWyxf only when utype is "user".
        if ("GX".equals(data.getType())) {
            tvManage2.setVisibility(View.VISIBLE);

            if("user".equals(data.getUtype())){
                tvWyxf.setVisibility(View.VISIBLE);
            }
            else{
                tvWyxf.setVisibility(View.GONE);
            }
        } else {
            tvManage2.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
        // On the first call the base loading indicator stays up. From the second call on it is
        // dismissed right after being shown, so automatic reloads do not keep a loading dialog on
        // screen.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // Reloads the detail every minute while the screen is in the foreground
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 60000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first automatic reload comes 60000 ms after each resume.
        handler.postDelayed(runnable, 60000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the callbacks on pause stops the loop, so the next resume starts a single fresh
        // loop instead of adding a second one.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; setting it to null stops later code from using the
        // released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child returning code 1, such as the done button of UserLockControlSzmm, triggers a
        // reload of the detail.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
