/*
 * Floor detail screen: it fetches a floor by id, shows its card QR code, room and address, and
 * plays a short sound on each load. It also opens sub-screens for editing, unlock records,
 * Bluetooth opening and several control modes. Data flows from initData through the presenter to
 * onSuccess and setView. The fetch repeats on pull-down, on a tap on the QR image, every 60
 * seconds while the screen is resumed, and whenever a child screen returns result code 1. The
 * refresh runnable is created in onStart, scheduled in onResume and removed in onPause, so polling
 * stops when the screen leaves the foreground.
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
import com.belronor.ui.bean.FloorBean;
import com.belronor.ui.mvp.LandlordFloorDetailPresenter;
import com.belronor.ui.mvp.LandlordFloorDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LandlordFloorDetail extends BaseActivity<LandlordFloorDetailPresenter> implements LandlordFloorDetailView, View.OnClickListener {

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
    private String floorId = "";
    /**
     * Becomes true after the first showLoading; later calls run dissMissDialog straight after
     * super.showLoading, so only the first load keeps its loading dialog.
     */
    private boolean showLoad = false;
    private FloorBean data;
    /**
     * Held so the previous sound can be released before a new one starts, and freed in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Runnable runnable;

    /**
     * Created with no Looper argument while the activity is constructed on the main thread, so the
     * polling runnable runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Shared by every branch of onClick for the child intent it launches; initData overwrites it
     * with the launching intent.
     */
    private Intent intent = null;

    @Override
    protected LandlordFloorDetailPresenter createPresenter() {
        return new LandlordFloorDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_detail;
    }

    @Override
    protected void initView() {

        this.rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // The indicator closes at once; the fresh data arrives later through onSuccess and
                // setView.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
            }
        });
    }


    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_lcsz, R.id.tv_ksjl, R.id.tv_lykm, R.id.tv_szmm, R.id.tv_help, R.id.tv_pzms, R.id.tv_fxys, R.id.tv_qkms})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                this.finish();
                break;
            // A tap on the QR image fetches the detail again and redraws the code.
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_lcsz:
                intent = new Intent(mContext, LandlordFloorEdit.class);
                intent.putExtra("floorId", floorId);
                // Every child screen uses request code 1; onActivityResult looks only at the
                // result code, so the request code does not tell the children apart.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ksjl:
                intent = new Intent(mContext, LandlordLockRecordList.class);
                intent.putExtra("nfrom", "floor");
                intent.putExtra("id", this.floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lykm:
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "landlord");
                intent.putExtra("nfrom", "floor");
                intent.putExtra("id", this.floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, LandlordFloorControlSzmm.class);
                intent.putExtra("floorId", this.floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_help:
                // The millisecond timestamp in the query makes each URL unique, so the image
                // loader cannot serve a cached copy of the gif.
                long time = new Date().getTime();
                List<String> urls = new ArrayList<>();
                urls.add(BaseContent.baseUrl + "/user/images/open.gif?" + time);
                ImageViewer.load(urls)
                        .imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, LandlordFloorControlPzms.class);
                intent.putExtra("floorId", this.floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, LandlordFloorControlFxys.class);
                intent.putExtra("floorId", this.floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, LandlordFloorControlQkms.class);
                intent.putExtra("floorId", this.floorId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void initData() {

        intent = getIntent();
        this.floorId = intent.getStringExtra("floorId");
        // Closes without a request when MyCheck.isNull rejects the id; the 60-second poller then
        // keeps reaching this check while the screen stays resumed.
        if (MyCheck.isNull(this.floorId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordFloorDetail");
            params.put("floorId", this.floorId);
            mPresenter.landlordFloorDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<FloorBean> model) {
        // Only the result string "1" counts as success; any other value shows the server's message
        // and leaves the old view in place.
        if ("1".equals(model.getResult())) {
            this.data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    public void setView(FloorBean data) {

        // The card's hex string is decoded to bytes and encoded as a 200 by 200 pixel QR bitmap.
        Bitmap qr = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getFloorCard()), 200, 200);
        tvImg.setImageBitmap(qr);

        // The previous player is released first so repeated refreshes do not keep several players
        // alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        // The sound plays on every successful load, including each 60-second refresh.
        mediaPlayer.start();

        tvRoom.setText(data.getRoom());
        // Requires getCity() to hold at least three entries. They are joined with no separator
        // before the street address, so parts "A", "B", "C" and address "No. 5" show as "ABCNo.
        // 5".
        tvAddress.setText(data.getCity().get(0) + "" + data.getCity().get(1) + "" + data.getCity().get(2) + "" + data.getAddress());
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // The flag is checked before it is set, so the first call keeps its dialog and every later
        // call dismisses it.
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // A new runnable is built on each start; onPause removes whichever instance is current,
        // since the same field is used for posting and removing.
        runnable = new Runnable() {
            @Override
            public void run() {
                // It reschedules itself before fetching, so the fetch repeats every 60000 ms until
                // removeCallbacks cancels it.
                handler.postDelayed(this, 60 * 1000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first timed refresh comes 60 seconds after resuming, not at once.
        handler.postDelayed(runnable, 60 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // One removeCallbacks call cancels the pending post, including one the runnable queued for
        // itself, because every post uses the same object.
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
        // Result code 1 from any child means the floor may have changed, so the detail is fetched
        // again.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
