/*
 * Shows one building's QR card and address, reloads them every 60 seconds while the screen is
 * visible, and opens the control screens. initData requests the detail for the buildId extra, and
 * onSuccess hands the BuildBean to setView, which redraws the QR image, plays a sound and fills in
 * the room and address. Child screens are started with request code 1, and when one returns result
 * code 1, onActivityResult calls initData again. The refresh Runnable is made in onStart, posted
 * in onResume and removed in onPause, so polling stops when the screen is hidden.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.mvp.LandlordBuildDetailPresenter;
import com.belronor.ui.mvp.LandlordBuildDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LandlordBuildDetail extends BaseActivity<LandlordBuildDetailPresenter> implements LandlordBuildDetailView, View.OnClickListener {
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
    private BuildBean data;
    private MediaPlayer mediaPlayer;
    private String buildId = "";
    /**
     * False until the first showLoading call; later calls close the dialog they open.
     */
    private boolean showLoad = false;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Shared by the click handlers and initData; each launch overwrites it with a new child
     * intent.
     */
    private Intent intent = null;

    @Override
    protected LandlordBuildDetailPresenter createPresenter() {
        return new LandlordBuildDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_help, R.id.tv_pzms, R.id.tv_qkms, R.id.tv_szmm, R.id.tv_lzsz,
            R.id.tv_fxys, R.id.tv_ksjl, R.id.tv_lykm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_help:
                // The millisecond timestamp makes each help image URL distinct, so a cached copy
                // of the gif is not reused.
                long currentTime = new Date().getTime();
                List<String> list = new ArrayList<>();
                list.add(BaseContent.baseUrl + "/user/images/open.gif?" + currentTime);
                ImageViewer.load(list)
                        .imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
            case R.id.tv_lykm:
                // The Bluetooth screen takes a user type, a source kind and an id, instead of
                // buildId.
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "landlord");
                intent.putExtra("nfrom", "build");
                intent.putExtra("id", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, LandlordBuildControlQkms.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, LandlordBuildControlPzms.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, LandlordBuildControlFxys.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, LandlordBuildControlSzmm.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            // Tapping the QR image forces an immediate reload.
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_ksjl:
                intent = new Intent(mContext, LandlordLockRecordList.class);
                intent.putExtra("nfrom", "build");
                intent.putExtra("id", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lzsz:
                intent = new Intent(mContext, LandlordBuildEdit.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {
        // Reads buildId from the launching intent on every call, including timer and refresh
        // calls.
        intent = getIntent();
        buildId = intent.getStringExtra("buildId");
        if (MyCheck.isNull(buildId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordBuildDetail");
            map.put("buildId", buildId);
            mPresenter.landlordBuildDetail(map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_detail;
    }

    @Override
    public void onSuccess(BaseModel<BuildBean> data) {
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    public void setView(BuildBean data) {
        Bitmap qrImage;
        // Hex.hexToBytes turns the building card's hex text into bytes, which are drawn as a 200
        // by 200 QR bitmap.
        qrImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getBuildCard()), 200, 200);
        tvImg.setImageBitmap(qrImage);
        // Releases the previous player before making a new one, so repeated reloads, including
        // each 60-second poll, don't hold several players; a sound plays on every load.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        tvRoom.setText(data.getRoom());
        // Expects the city list to have at least three entries; they are joined without separators
        // before the street address.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
    }

    /**
     * The first call shows the loading dialog. Every later call, such as a timed reload, shows it
     * and then dismisses it at once, so only the first load is visible.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // A new Runnable is built on each start. It reposts itself 60 seconds ahead before
        // reloading, which keeps the poll going until it is removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 60000);// 60s后执行Runnable中的run方法
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // runnable was set by an earlier onStart, and the first reload comes 60 seconds after
        // resuming.
        handler.postDelayed(runnable, 60000);// 60s后执行Runnable中的run方法
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the pending post stops the self-reposting chain while the screen is paused.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player made by the last setView.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 is what the control screens send on completion; a back press gives no such
        // code, so it causes no reload.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
