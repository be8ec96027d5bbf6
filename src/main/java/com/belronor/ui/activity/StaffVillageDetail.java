/*
 * Loads one village's detail by villageId and draws its village card as a QR code. It plays a
 * sound and fills in the room and address, and shows the admin section only when the staff type is
 * "管理员". Most buttons open a child screen with the village id and request code 1, and any child
 * that returns result code 1 triggers initData again. Reloads also come from pull-to-refresh, from
 * tapping the QR image and from a Handler runnable that repeats every 60 seconds between onResume
 * and onPause. showLoading keeps the loading dialog only for the first request.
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
import com.belronor.ui.bean.VillageBean;
import com.belronor.ui.mvp.StaffVillageDetailPresenter;
import com.belronor.ui.mvp.StaffVillageDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工小区详情
 */
public class StaffVillageDetail extends BaseActivity<StaffVillageDetailPresenter> implements StaffVillageDetailView, View.OnClickListener {
    /**
     * Player for the sound played on each successful load; it is replaced each time and released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;

    private Intent intent = null;
    private String villageId = "";
    private VillageBean data;
    /**
     * Becomes true after the first showLoading call, so later reloads close their dialog right
     * away.
     */
    private boolean showLoad = false;

    private Handler handler = new Handler();
    /**
     * Created in onStart and posted in onResume; it posts itself again so that reloads continue
     * every 60 seconds.
     */
    private Runnable runnable;

    @Override
    protected StaffVillageDetailPresenter createPresenter() {
        return new StaffVillageDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // Hidden until a loaded detail reports the admin staff type.
        tvAdmin.setVisibility(View.GONE);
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

    @OnClick({R.id.rlt_back, R.id.tv_xqsz, R.id.tv_lykm, R.id.tv_ksjl, R.id.tv_help, R.id.tv_pzms, R.id.tv_qkms, R.id.tv_szmm, R.id.tv_fxys, R.id.tv_img})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break; //返回
            case R.id.tv_help:
                // The millisecond timestamp makes each help URL different, so the image loader
                // fetches it again instead of reusing a copy cached under the same address.
                long stamp = new Date().getTime();
                List<String> list = new ArrayList<>();
                list.add(BaseContent.baseUrl + "/user/images/open.gif?" + stamp);
                ImageViewer.load(list).imageLoader(new GlideImageLoader()).selection(0).showIndicator(true).theme(R.style.ImageViewerTheme).orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).start(this);
                break; //帮助
            case R.id.tv_xqsz:
                intent = new Intent(mContext, StaffVillageEdit.class);
                intent.putExtra("villageId", villageId);
                // Every child uses request code 1; onActivityResult only looks at the result code,
                // so it does not matter which child returned.
                startActivityForResult(intent, 1);
                break; //小区设置
            case R.id.tv_lykm:
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "staff");
                intent.putExtra("nfrom", "village");
                intent.putExtra("id", villageId);
                startActivityForResult(intent, 1);
                break; //蓝牙开门
            case R.id.tv_ksjl:
                intent = new Intent(mContext, StaffLockRecordList.class);
                intent.putExtra("nfrom", "village");
                intent.putExtra("id", villageId);
                startActivityForResult(intent, 1);
                break; //开锁记录
            case R.id.tv_pzms:
                intent = new Intent(mContext, StaffVillageControlPzms.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, StaffVillageControlQkms.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, StaffVillageControlSzmm.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break; //设置密码
            case R.id.tv_fxys:
                intent = new Intent(mContext, StaffVillageControlFxys.class);
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_img:
                initData();
                break; //刷新二维码
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Overwrites the intent field with the launching intent; the click handlers assign a new
        // one before each launch.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");
        // Without a village id nothing can be requested, so the screen closes.
        if (MyCheck.isNull(villageId)) {
            finish();
        } else {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("do", "staffVillageDetail");
            param.put("villageId", villageId);
            mPresenter.staffVillageDetail(param);
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    public void setView(VillageBean body) {
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(body.getVillageCard()), 200, 200);
        tvImg.setImageBitmap(bitmap);
        // Releases the previous player first, since each reload, the timed one included, creates a
        // new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        tvRoom.setText(body.getRoom());
        // City is read as at least three entries joined without separators, followed by the street
        // address; a shorter list throws IndexOutOfBoundsException.
        tvAddress.setText(body.getCity().get(0) + body.getCity().get(1) + body.getCity().get(2) + body.getAddress());
        if ("管理员".equals(body.getStaffType())) {
            tvAdmin.setVisibility(View.VISIBLE);
        } else {
            tvAdmin.setVisibility(View.GONE);
        }
    }

    /**
     * 只在第一次加载时显示加载框，之后的刷新立即关闭
     */
    @Override
    public void showLoading() {
        // Example: the first request shows the dialog and sets showLoad; the 60 second reload
        // calls super, finds showLoad true and dismisses the dialog at once.
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    @Override
    protected void onStart() {
        // 每分钟刷新一次
        runnable = new Runnable() {
            @Override
            public void run() {
                // Scheduling the next run before reloading keeps a steady 60 second cycle.
                handler.postDelayed(this, 60 * 1000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // onStart always runs before onResume, so runnable is set when it is posted; the first
        // timed reload comes 60 seconds after resuming.
        handler.postDelayed(runnable, 60 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the pending runnable stops timed reloads while the screen is not in the
        // foreground; onStart later builds a fresh runnable.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and drops the reference.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The children's done buttons return 1; leaving a child with back gives the default
        // canceled code, so no reload happens.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_detail;
    }
}
