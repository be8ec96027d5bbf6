/*
 * Shows a card QR code for staff without needing a house id. initData sends only the
 * staffLockGeneralDetail action through StaffLockGeneralDetailPresenter, and onSuccess passes the
 * returned GeneralBean to setView. setView decodes the hex card from getGeneralCard into a 200 by
 * 200 QR image, plays a sound and fills the room and address. Reloads come from pull-down, tapping
 * the image, a 60-second handler cycle between onResume and onPause, and result code 1. The first
 * loading dialog stays up, and later ones are dismissed at once.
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
import com.belronor.ui.bean.GeneralBean;
import com.belronor.ui.mvp.StaffLockGeneralDetailPresenter;
import com.belronor.ui.mvp.StaffLockGeneralDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StaffLockGeneralDetail extends BaseActivity<StaffLockGeneralDetailPresenter> implements StaffLockGeneralDetailView, View.OnClickListener {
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

    /**
     * Last successful reply; null until the first one arrives.
     */
    private GeneralBean data;
    private MediaPlayer mediaPlayer;
    /**
     * Lets only the first request keep the loading dialog on screen.
     */
    private boolean showLoad = false;
    private Handler handler = new Handler();
    /**
     * Rebuilt in onStart, posted in onResume and removed in onPause; it reposts itself for a
     * reload every 60 seconds.
     */
    private Runnable runnable;

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_general_detail;
    }

    @Override
    protected StaffLockGeneralDetailPresenter createPresenter() {
        return new StaffLockGeneralDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed at once; progress is left to showLoading.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_help, R.id.tv_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_help:
                // The timestamp makes each help URL distinct, so a copy cached under an earlier
                // URL is not served.
                long times = new Date().getTime();
                List urls = new ArrayList<String>();
                urls.add(BaseContent.baseUrl + "/user/images/open.gif?" + times);
                ImageViewer.load(urls).imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // No id is sent; the request carries only the action name.
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockGeneralDetail");
        mPresenter.staffLockGeneralDetail(map);
    }


    @Override
    public void onSuccess(BaseModel<GeneralBean> result) {
        // Any result other than "1" shows the server message and keeps the current QR and labels.
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    public void setView(GeneralBean data) {
        byte[] byteimg = Hex.hexToBytes(data.getGeneralCard());
        Bitmap bitmap = QRCodeUtil.createQRByteImage(byteimg, 200, 200);
        tvImg.setImageBitmap(bitmap);
        // The previous player is released before a new one is made, so every reload plays the clip
        // once more without keeping the old player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        tvRoom.setText(data.getRoom());
        tvAddress.setText(data.getAddress());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // From the second request on, the dialog is dismissed right after being shown.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps the reload repeating every 60000 ms until onPause removes
                // it.
                handler.postDelayed(this, 60000);//每1分钟执行一次此方法
                initData();
            }
        };
        super.onStart();
    }


    @Override
    protected void onResume() {
        handler.postDelayed(runnable, 60000);//每1分钟执行一次此方法
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Since run reposts this same instance, one removeCallbacks call stops the cycle while
        // paused.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 reloads the card; the request code is not checked.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
