/*
 * Shows one building's detail screen. initData reads the building id from the launching intent and
 * asks the presenter for the building's details. onSuccess then draws a QR code from the building
 * card, plays a sound and fills the room and address fields. The same initData request runs again
 * on pull-down, on a tap on the QR image, on a 60-second timer that runs between onResume and
 * onPause, and whenever a child screen returns result code 1. The menu buttons open child screens
 * with the building id, each started for a result so that this reload path applies.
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
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.mvp.StaffBuildDetailPresenter;
import com.belronor.ui.mvp.StaffBuildDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
  *楼栋详情页
  */
public class StaffBuildDetail extends BaseActivity<StaffBuildDetailPresenter> implements StaffBuildDetailView,View.OnClickListener{
    @BindView(R.id.rlt_back)ImageView rltBack;
    @BindView(R.id.pullone)PullToRefreshScrollView pullone;
    /**
     * Read from the launching intent on every initData call; an empty value closes the screen
     * instead of sending a request.
     */
    private String buildId="";
    /**
     * Becomes true after the first showLoading call and stays true, which switches every later
     * call to the dismissing path.
     */
    private boolean showLoad = false;
    private Intent intent=null;
    private BuildBean data;
    @BindView(R.id.tv_img) ImageView tvImg;
    /**
     * Holds at most one player: setView releases the previous player before creating the next one,
     * and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;//声音资源
    private Handler handler = new Handler();
    private Runnable runnable;
    @BindView(R.id.tv_admin)LinearLayout tvAdmin;
    @BindView(R.id.tv_room)TextView tvRoom;
    @BindView(R.id.tv_address)TextView tvAddress;

    @Override protected StaffBuildDetailPresenter  createPresenter() { return new StaffBuildDetailPresenter(this);}

    @Override protected int getLayoutId() { return R.layout.staff_build_detail;}

    @Override protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvAdmin.setVisibility(View.GONE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed before the request starts, so it never waits for
                // the reply; the reload goes through the same initData that the timer uses.
                pullone.onRefreshComplete();
                initData();
            }
            @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {}
        });
    }

    @Override
    @OnClick({R.id.tv_img,R.id.rlt_back,R.id.tv_szmm,R.id.tv_fxys,R.id.tv_lykm,R.id.tv_ksjl,R.id.tv_pzms,R.id.tv_qkms,R.id.tv_lzsz,R.id.tv_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_szmm://修改密码
                // Every child screen uses request code 1, but onActivityResult ignores the request
                // code and reloads whenever the child returns result code 1.
                intent= new Intent(mContext,StaffBuildControlSzmm.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys://发行钥匙
                intent= new Intent(mContext,StaffBuildControlFxys.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lykm://蓝牙开门
                intent= new Intent(mContext,BluetoothOpening.class);
                intent.putExtra("utype", "staff");//门锁类别
                intent.putExtra("nfrom", "build");//注意这里跳转的页面
                intent.putExtra("id", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ksjl://开锁记录
                intent= new Intent(mContext,StaffLockRecordList.class);
                intent.putExtra("nfrom", "build");//注意这里跳转的页面
                intent.putExtra("id", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_pzms://配置门锁
                intent= new Intent(mContext,StaffBuildControlPzms.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms://取卡模式
                intent= new Intent(mContext,StaffBuildControlQkms.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_lzsz://楼栋设置
                intent= new Intent(mContext,StaffBuildEdit.class);
                intent.putExtra("buildId", buildId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_help://使用帮助
                long time=new Date().getTime();
                List<Object> objects=new ArrayList<Object>();
                // The current time in milliseconds is added as a query string, so each opening
                // asks for a new URL and Glide, which caches by URL, fetches the image again
                // instead of reusing an old copy.
                objects.add(BaseContent.baseUrl+"/user/images/open.gif?"+time);
                ImageViewer.load(objects)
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
    protected void initData(){
        intent=getIntent();
        buildId=intent.getStringExtra("buildId");
        // Finishing here keeps a screen opened without a building id from sending a request with
        // an empty id.
        if (MyCheck.isNull(buildId)){
            finish();
        }else{
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffBuildDetail");
            map.put("buildId", buildId);
            mPresenter.staffBuildDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<BuildBean> result) {
        // A result of "1" means success; any other value only shows the server message and leaves
        // the last drawn content in place.
        if("1".equals(result.getResult())) {
            data=result.getData();
            setView(data);
        }else{
            showToast(result.getMsg());
        }
    }

    public void setView(BuildBean result){
        // The building card is a hex string, turned into raw bytes before encoding, and the QR
        // bitmap is requested at 200 by 200.
        Bitmap createQRByteImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(result.getBuildCard()),200, 200);
        tvImg.setImageBitmap(createQRByteImage);//二维码生成并赋值
        // Each successful load, including each timed reload, plays the sound again, so the old
        // player is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();  // no need to call prepare(); create() does that for you
        tvRoom.setText(result.getRoom());
        // City must hold at least three entries, and the parts are joined with no separator: city
        // [A, B, C] with address D shows as ABCD.
        tvAddress.setText(result.getCity().get(0) + result.getCity().get(1)+result.getCity().get(2)+result.getAddress());
        // The admin row is shown only when the staff type equals the fixed label checked here, and
        // it is hidden again otherwise because every reload refills the same screen.
        if("管理员".equals(result.getStaffType())){
            tvAdmin.setVisibility(View.VISIBLE);
        }else{
            tvAdmin.setVisibility(View.GONE);
        }
    }

    // 显示加载动画
    @Override
    public void showLoading() {
        super.showLoading();
        // super.showLoading runs on every call; from the second call on, dissMissDialog is called
        // right after it.
        if (showLoad) {  dissMissDialog();  }
        showLoad = true;
    }

    // 1分钟刷新一次
    @Override
    protected void onStart() {
        // A fresh Runnable is built on each onStart, and onResume posts it, so the lifecycle order
        // of onStart before onResume ensures it exists when it is posted.
        runnable = new Runnable() {
            @Override
            public void run() {
                // The next run is scheduled before initData, so polling repeats every 60,000 ms
                // until onPause removes the pending callback.
                handler.postDelayed(this, 1000 * 60);
                //轮询方法实现
                initData();
            }
        };
        super.onStart();
    }
    @Override
    protected void onResume() {
        // The first timed reload comes one minute after resuming, not at once.
        handler.postDelayed(runnable, 1000 * 60);//在开始时打开定时器
        super.onResume();
    }
    @Override
    protected void onPause() {
        // Removing the pending callback ends the chain, because the runnable reschedules itself
        // only when it runs.
        handler.removeCallbacks(runnable);//在暂停时关闭定时器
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

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {//所有二级界面返回参数的情况处理
        // Any child that returns result code 1, such as StaffBuildEdit after a successful save,
        // triggers a full reload of the detail.
        if(resultCode==1){
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
