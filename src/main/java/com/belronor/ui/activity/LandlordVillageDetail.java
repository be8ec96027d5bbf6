/*
 * Shows one village's detail screen. It reads villageId from the launching intent, asks
 * LandlordVillageDetailPresenter for the village, and on a result of "1" draws the village card as
 * a QR image, plays a raw audio clip and fills in the room and address text. The same initData
 * request runs on pull-down, when the QR image is tapped, every sixty seconds while the screen is
 * resumed, and whenever a child screen returns result code 1. The other buttons open child screens
 * that carry the village id, each started with request code 1, so a change made there can trigger
 * that reload.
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
import com.belronor.ui.bean.VillageBean;
import com.belronor.ui.mvp.LandlordVillageDetailPresenter;
import com.belronor.ui.mvp.LandlordVillageDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LandlordVillageDetail extends BaseActivity<LandlordVillageDetailPresenter> implements LandlordVillageDetailView, View.OnClickListener{
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Overwritten from the intent extra on every initData call and passed on to the child screens;
     * it stays empty until the first call.
     */
    private String villageId = "";
    /**
     * False only until the first showLoading call; from then on, each showLoading is followed at
     * once by dissMissDialog.
     */
    private boolean showLoad = false;
    /**
     * Created with the activity, so it uses that thread's looper, and the periodic runnable and
     * its initData run there.
     */
    private Handler handler = new Handler();
    /**
     * Rebuilt in every onStart, posted in onResume and removed in onPause.
     */
    private Runnable runnable;
    /**
     * Released before each replacement in setView and again in onDestroy, so at most one player is
     * held at a time.
     */
    private MediaPlayer mediaPlayer;
    private VillageBean data;

    /**
     * Shared by initData, where it holds the launching intent, and onClick, where it holds the
     * last child-screen intent.
     */
    private Intent intent = null;

    @Override
    protected LandlordVillageDetailPresenter createPresenter() {
        return new LandlordVillageDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        // The spinner is closed before the request goes out, so the pull does not wait for the
        // response; it only re-runs initData.
        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why onPullUpToRefresh does nothing.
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

    /**
     * Each navigation case starts its child with request code 1; onActivityResult reloads when the
     * child answers result code 1, whatever the request code was.
     */
    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_qkms, R.id.tv_xqsz, R.id.tv_szmm, R.id.tv_lykm, R.id.tv_ksjl, R.id.tv_help, R.id.tv_pzms, R.id.tv_fxys})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // Tapping the QR image fetches the village again, which redraws the code and replays
            // the audio.
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, LandlordVillageControlQkms.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_xqsz:
                intent = new Intent(mContext, LandlordVillageEdit.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            // BluetoothOpening and LandlordLockRecordList get the id under "id" together with an
            // "nfrom" marker, rather than under "villageId".
            case R.id.tv_lykm:
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "landlord");
                intent.putExtra("nfrom", "village");
                intent.putExtra("id", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ksjl:
                intent = new Intent(mContext, LandlordLockRecordList.class);
                intent.putExtra("nfrom", "village");
                intent.putExtra("id", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, LandlordVillageControlSzmm.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, LandlordVillageControlPzms.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, LandlordVillageControlFxys.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_help:
                // The current millisecond time is appended as a query value, so each tap requests
                // a distinct URL for the gif.
                long current = new Date().getTime();
                List<String> urls = new ArrayList<>();
                urls.add(BaseContent.baseUrl + "/user/images/open.gif?" + current);
                //图片查看
                ImageViewer.load(urls)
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
    protected int getLayoutId() {
        return R.layout.landlord_village_detail;
    }

    @Override
    protected void initData() {
        // Re-reads the launching intent on each call; if MyCheck.isNull rejects the id, the screen
        // finishes instead of sending a request.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");
        if (MyCheck.isNull(villageId)) {
            finish();
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordVillageDetail");
            params.put("villageId", villageId);
            // The response arrives in onSuccess.
            mPresenter.landlordVillageDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageBean> bean) {
        // Only a result of "1" counts as success; any other result shows the server message and
        // leaves the current view as it is.
        if ("1".equals(bean.getResult())) {
            data = bean.getData();
            setView(data);
        }else {
            showToast(bean.getMsg());
        }
    }

    /**
     * villageCard is expected as a hex string, which Hex.hexToBytes turns into raw bytes that are
     * encoded as a 200 by 200 QR bitmap. The previous player is released before a new one plays
     * R.raw.audio, so each successful load plays the clip once more.
     */
    public void setView(VillageBean data) {
        String villageCard = data.getVillageCard();
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(villageCard), 200, 200);
        tvImg.setImageBitmap(bitmap);

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();

        tvRoom.setText(data.getRoom());
        // The first three city entries are joined with no separator and followed by the street
        // address, so the city list must hold at least three items.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The base dialog is shown first, and on every call after the first it is dismissed
        // straight away.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // The runnable reposts itself before it reloads, so it runs every 60,000 ms (1000*60)
        // until onPause removes it.
        runnable = new Runnable() {
            @Override
            public void run() {
                //每隔一分钟执行
                handler.postDelayed(this, 1000*60);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first run comes one minute after resuming, not right away.
        handler.postDelayed(runnable, 1000*60);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the callback ends the chain, because only a running callback reposts itself.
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
        // Child screens report a change with result code 1; any other code, such as a back press
        // that sets no result, leaves the view unchanged.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
