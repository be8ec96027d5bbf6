/*
 * Shows a QR image built from a card value fetched through the presenter, together with room and
 * address, and plays a bundled audio clip each time new data is shown. Data is requested on
 * pull-down, on a tap on the image, when a child activity returns result code 1, and every 60
 * seconds while the activity is resumed. That timer needs the lifecycle order: `onStart` creates
 * the runnable, `onResume` posts it and `onPause` removes it. The `showLoad` flag changes how
 * loading dialogs behave after the first request.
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
import com.belronor.ui.mvp.LandlordLockGeneralDetailPresenter;
import com.belronor.ui.mvp.LandlordLockGeneralDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 门锁开锁详情
 */
public class LandlordLockGeneralDetail extends BaseActivity<LandlordLockGeneralDetailPresenter> implements LandlordLockGeneralDetailView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    /**
     * Holds the last successful response; it is replaced on each success.
     */
    private GeneralBean data;
    /**
     * Created anew in `onStart`, so it exists before `onResume` posts it.
     */
    private Runnable runnable;
    /**
     * The no-argument `Handler` uses the looper of the thread creating the activity, so the
     * timer's reloads run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * At most one player is kept. It is released before being replaced and again in `onDestroy`.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Stays false until the first `showLoading` call.
     */
    private boolean showLoad = false;

    @Override
    protected LandlordLockGeneralDetailPresenter createPresenter() {
        return new LandlordLockGeneralDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why the pull-up callback is empty.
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

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back://返回
                finish();
                break;
            case R.id.tv_img://重新生成二维码
                initData();
                break;
            case R.id.tv_help://查看帮助
                // The current time is added as a query string, so each tap requests a different
                // URL and a cached copy keyed on the URL is not reused.
                long time = (new Date()).getTime();
                List<String> images = new ArrayList<>();
                images.add(BaseContent.baseUrl + "/user/images/open.gif?" + time);
                ImageViewer
                        .load(images)
                        .imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
        }
    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockGeneralDetail");
        mPresenter.landlordLockGeneralDetail(map);
    }

    /**
     * 数据获取成功
     *
     * @param baseModel
     */
    @Override
    public void onSuccess(BaseModel<GeneralBean> baseModel) {
        String code = baseModel.getResult();
        if ("1".equals(code)) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    public void setView(GeneralBean data) {
        // The hex card string is turned into bytes and drawn as a 200 by 200 QR bitmap.
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getGeneralCard()), 200, 200);
        tvImg.setImageBitmap(bitmap);
        //播放音频
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();

        tvRoom.setText(data.getRoom());
        tvAddress.setText(data.getAddress());

    }

    /*
    * 解决同一个类中两次动画的问题
    * */
    @Override
    public void showLoading() {
        super.showLoading();
        // The first call only sets the flag. Every later call dismisses the dialog right after
        // super has shown it.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }


    @Override
    protected void onStart() {
        //定义线程，如一分钟扫描一次
        runnable = new Runnable() {
            @Override
            public void run() {
                //postDelayed(this,60000)方法安排一个Runnable对象到主线程队列中
                handler.postDelayed(this, 60000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        //启动runnable 刷新数据
        handler.postDelayed(runnable, 60000);
        super.onResume();
    }

    //取消线程
    @Override
    protected void onPause() {
        //把runnable对象从主线程中移除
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
        // The switch uses `resultCode`, so any child activity that returns 1 triggers a reload,
        // whatever the request code.
        switch (resultCode) {
            case 1:
                initData(); //返回刷新
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_general_detail;
    }


}
