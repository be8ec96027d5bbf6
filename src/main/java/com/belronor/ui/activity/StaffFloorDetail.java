/*
 * Shows one floor's card as a QR code together with its room and address, and serves as the hub
 * for that floor's management screens. initData reads floorId from the launching intent and
 * requests the floor detail through StaffFloorDetailPresenter. onSuccess hands the reply to
 * setView, which draws the QR code, plays a sound and fills the text views. Each child screen
 * starts with request code 1, and any child that finishes with result code 1 makes
 * onActivityResult reload the data. While the activity is resumed, a handler also runs initData
 * every 60 seconds.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belronor.ui.mvp.StaffFloorDetailPresenter;
import com.belronor.ui.mvp.StaffFloorDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StaffFloorDetail extends BaseActivity<StaffFloorDetailPresenter>
        implements StaffFloorDetailView,View.OnClickListener {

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
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;

    private FloorBean data;
    private String floorId = "";
    /**
     * Stays false until the first showLoading call. After that, every later load dismisses its
     * dialog straight away.
     */
    private boolean showLoad = false ;
    /**
     * The handler is created while the activity is constructed on the main thread, so it is bound
     * to the main looper; the periodic reload posts to it.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    private Intent intent = null;
    private MediaPlayer mediaPlayer;//声音播放实例。

    @Override
    protected StaffFloorDetailPresenter createPresenter() {
        return new StaffFloorDetailPresenter(this);
    }

    @Override
    protected void initView(){
        rltBack.setVisibility(View.VISIBLE);
        tvAdmin.setVisibility(View.GONE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed before the request is sent, so it does not wait for
                // the reply.
                pullone.onRefreshComplete();
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }});
    }

    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_help, R.id.tv_fxys, R.id.tv_lcsz
            , R.id.tv_lykm, R.id.tv_szmm,R.id.tv_pzms,R.id.tv_qkms,R.id.tv_ksjl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_fxys:
                // Every child screen receives floorId and request code 1. On return only the
                // result code is checked, never the request code.
                intent = new Intent(mContext, StaffFloorControlFxys.class);
                intent.putExtra("floorId",floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lcsz:
                intent = new Intent(mContext, StaffFloorEdit.class);
                intent.putExtra("floorId",floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lykm:
                // The Bluetooth and lock-record screens take the floor id under "id", with "nfrom"
                // set to "floor", rather than under "floorId" like the other screens.
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "staff");
                intent.putExtra("nfrom", "floor");
                intent.putExtra("id", floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ksjl:
                intent = new Intent(mContext, StaffLockRecordList.class);
                intent.putExtra("nfrom", "floor");
                intent.putExtra("id", floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, StaffFloorControlSzmm.class);
                intent.putExtra("floorId",floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, StaffFloorControlPzms.class);
                intent.putExtra("floorId",floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, StaffFloorControlQkms.class);
                intent.putExtra("floorId",floorId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_img:
                // Tapping the QR image reloads the floor data, which redraws the code and plays
                // the sound again.
                initData();
                break;
            case R.id.tv_help:
                // The current time in milliseconds is appended as a query string, so each opening
                // uses a URL different from the one before.
                long time = new Date().getTime();
                List<String> images = new ArrayList<>();
                images.add(BaseContent.baseUrl + "/user/images/open.gif"+"?"+time);
                // Opens the single help image full screen in portrait, starting at index 0.
                ImageViewer.load(images)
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
        intent = getIntent();
        floorId = intent.getStringExtra("floorId");
        // When MyCheck.isNull reports floorId, the screen closes and no request is sent.
        if(MyCheck.isNull(floorId)){
            finish();
        }else{
            HashMap<String,String> parm = new HashMap<>();
            parm.put("do","staffFloorDetail");
            parm.put("floorId",floorId);
            this.mPresenter.staffFloorDetail(parm);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_detail;
    }

    @Override
    public void onSuccess(BaseModel<FloorBean> model) {
        if("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else{
            showToast(model.getMsg());
        }
    }

    public void setView(FloorBean floor){
        Bitmap mBitmap = QRCodeUtil.createQRByteImage(
                Hex.hexToBytes(floor.getFloorCard()),200, 200);
        tvImg.setImageBitmap(mBitmap );

        // Any player from the previous load is released before a new one is created, so each
        // successful reload plays the sound once and old players do not pile up.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();

        tvRoom.setText(floor.getRoom() );
        // getCity must hold at least three entries. They are joined with no separator and followed
        // by the address; for example, entries A, B and C with address D show as "ABCD".
        tvAddress.setText(floor.getCity().get(0) + floor.getCity().get(1)
                + floor.getCity().get(2) + floor.getAddress());

        // The admin layout appears only when the staff type equals this exact literal. Any other
        // value, null included, hides it, because equals is called on the literal.
        if("管理员".equals(floor.getStaffType())){
            tvAdmin.setVisibility(View.VISIBLE);
        }else{
            tvAdmin.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {
        // From the second call on, the dialog opened by super.showLoading is dismissed at once. As
        // a result, only the first load shows it, and the periodic and pull-down reloads do not.
        super.showLoading();
        if(showLoad){
            dissMissDialog();
        }
        showLoad = true;
    }

    /**
     * A new runnable is built on each start. onStart always runs before onResume, so runnable is
     * already set when onResume posts it.
     */
    @Override
    protected void onStart(){
        // 每分钟重新加载一次楼层数据
        runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable posts itself again before calling initData, which keeps the 60 000
                // ms cycle going until onPause removes the pending post.
                handler.postDelayed(this, 60 * 1000);
                initData();
            }
        };
        super.onStart();
    }
    @Override
    protected void onResume(){
        // The first timed reload comes 60 seconds after the activity resumes, not immediately.
        handler.postDelayed(runnable, 60 * 1000);
        super.onResume();
    }
    @Override
    protected void onPause(){
        // Removing the callbacks stops the cycle while the screen is not in the foreground,
        // including a post the runnable has already queued for itself.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released here to free its resources when the activity is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 comes from child screens such as StaffFloorControlSzmm and StaffFloorEdit.
        // Any other result, including a back press with no result set, leaves the shown data
        // unchanged.
        if(resultCode == 1){
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
