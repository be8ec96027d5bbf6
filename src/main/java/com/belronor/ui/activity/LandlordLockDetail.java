/*
 * Shows one house's lock: its name, address, mode label and a QR image built from the house card.
 * It is also the hub that opens each lock management screen for that house. initData reads houseId
 * from the intent and asks the presenter for the detail. A successful onSuccess passes the data to
 * setView, which keeps type and room for later taps. The data reloads on pull-down, on a tap on
 * the QR image, every 60 seconds between onResume and onPause, and whenever a child screen
 * finishes with result code 1.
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

import com.google.gson.Gson;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockBean;
import com.belronor.ui.mvp.LandlordLockDetailPresenter;
import com.belronor.ui.mvp.LandlordLockDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 房源详情
 */
public class LandlordLockDetail extends BaseActivity<LandlordLockDetailPresenter> implements LandlordLockDetailView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;        //返回按钮
    @BindView(R.id.tv_room)
    TextView tvRoom;        //房源名称
    @BindView(R.id.tv_address)
    TextView tvAddress;        //地址
    @BindView(R.id.tv_pattern)
    TextView tvPattern;        //模式
    @BindView(R.id.tv_img)
    ImageView tvImg;        //二维码
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;        //用户信息
    @BindView(R.id.tv_gmjl)
    TextView tvGmjl;        //购买记录
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    /**
     * Starts false and is set by the first showLoading call; see showLoading for how later calls
     * use it.
     */
    private boolean showLoad = false;
    /**
     * Null until the first successful load. The room QR screen receives this whole object as JSON.
     */
    private LockBean data;           //数据
    /**
     * A refresh task that schedules itself again. It is created in onStart, posted in onResume and
     * removed in onPause.
     */
    private Runnable runnable;
    /**
     * Created while the activity is being built on the main thread, so posted runnables run
     * initData on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Plays the raw audio clip each time data is shown. It is released before a new one is made
     * and again in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private Intent intent = null;
    private String houseId = "";
    /**
     * Filled by setView. The value "GX" sends the user-info tap to the shared management screen
     * instead of the tenant screen.
     */
    private String type = "";
    /**
     * Also passed as the search keyword when the finance list is opened.
     */
    private String room = "";
    private String address = "";

    @Override
    protected LandlordLockDetailPresenter createPresenter() {
        return new LandlordLockDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        //pullone刷新
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Stops the pull animation at once; initData then sends a new request.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    /**
     * Each id listed here must exist in the layout. tv_img also serves as a manual refresh.
     */
    @OnClick({R.id.rlt_back,R.id.tv_gmjl,R.id.tv_yhxg,R.id.tv_pzms,R.id.tv_fxys,R.id.tv_szmm,R.id.tv_qkms,R.id.tv_sbgl,R.id.tv_ksjl,R.id.tv_fjewm,R.id.tv_fjsz,R.id.tv_help,R.id.tv_lykm,R.id.tv_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_img:
                initData();
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_gmjl:
                intent = new Intent(mContext, LandlordLockFinanceList.class);
                intent.putExtra("keyword",room);
                startActivityForResult(intent, 1);
                break;
            // The record list is given "house" as nfrom and the house id as id, so it lists
            // records for this house.
            case R.id.tv_ksjl:
                intent = new Intent(mContext, LandlordLockRecordList.class);
                intent.putExtra("nfrom","house");
                intent.putExtra("id",houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_yhxg:
                // Uses the type from the last load; before any load it is empty and falls to the
                // tenant screen.
                if("GX".equals(type)){  //共享
                    intent = new Intent(mContext, LandlordLockControlGxgl.class);
                    intent.putExtra("houseId", houseId);
                    startActivityForResult(intent, 1);
                }else{
                    intent = new Intent(mContext, LandlordLockControlYhxg.class);
                    intent.putExtra("houseId", houseId);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, LandlordLockControlPzms.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fjsz:
                intent = new Intent(mContext, LandlordLockControlFjsz.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fjewm:
                Gson gson = new Gson();
                intent = new Intent(mContext, LockQrcode.class);
                // Unlike the other screens, which get only houseId, the room QR screen receives
                // the entire detail object serialised by Gson.
                String jsonStr = gson.toJson(data);
                intent.putExtra("jsonStr", jsonStr);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_szmm:
                intent = new Intent(mContext, LandlordLockControlSzmm.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_help:
                // The current time in milliseconds is appended as a query string, so each open
                // requests the help image under a new URL.
                long ts=new Date().getTime();
                List<String> images = new ArrayList<>();
                images.add(BaseContent.baseUrl+"/user/images/open.gif"+"?"+ts);
                // Opens a viewer on that single image, starting at index 0, in portrait
                // orientation.
                ImageViewer.load(images)
                        .imageLoader(new GlideImageLoader())
                        .selection(0)
                        .showIndicator(true)
                        .theme(R.style.ImageViewerTheme)
                        .orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .start(this);
                break;
            case R.id.tv_lykm:
                intent = new Intent(mContext, BluetoothOpening.class);
                // BluetoothOpening is told that the caller is a landlord opening the lock of this
                // house.
                intent.putExtra("utype","landlord");
                intent.putExtra("nfrom","house");
                intent.putExtra("id",houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sbgl:
                intent = new Intent(mContext, LandlordLockControlSbgl.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, LandlordLockControlQkms.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, LandlordLockControlFxys.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_detail;
    }

    @Override
    protected void initData() {
        // The house id comes from the launching intent each time, so every refresh, timed or
        // manual, queries the same house.
        intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        //验证
        if (MyCheck.isNull(houseId)) {
            // Without a house id there is nothing to request, so the screen closes.
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "landlordLockDetail");
        map.put("houseId", houseId);
        mPresenter.landlordLockDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockBean> bean) {
        // Only the result "1" counts as success. Otherwise the server message is shown and the old
        // view stays.
        if("1".equals(bean.getResult())){
            data=bean.getData();
            setView(data);
        }else{
            showToast(bean.getMsg());
        }

    }

    public void setView(LockBean data) {

        type = data.getType();
        room = data.getRoom();
        // Joins the first three entries of city with the street address, so city needs at least
        // three entries. For example, city A, B, C and address D give ABCD.
        address = data.getCity().get(0)+data.getCity().get(1)+data.getCity().get(2)+data.getAddress();

        //生成二维码图片
        Bitmap bitmap= QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getHouseCard()),200,200);
        // The house card hex string becomes raw bytes, which are encoded as a 200 by 200 QR
        // bitmap.
        tvImg.setImageBitmap(bitmap);
        //添加语音
        if (mediaPlayer != null) {
            // Every reload plays the clip again, so the previous player is released before a new
            // one is created.
            mediaPlayer.release();
        }
        mediaPlayer= MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        //显示数据
        tvRoom.setText(room);
        tvAddress.setText(address);
        // Three outcomes: GX uses the sharing labels. Any other type uses the keyong label when
        // pattern is above zero and the ziyong label at zero or below. Within each, the type TF
        // takes the tongfu prefix and every other type takes putong.
        if("GX".equals(data.getType())){  //共享就只有 用户信息 和 购买记录
            tvPattern.setText("【"+getString(R.string.zb_gongxiang_0)+"】");
            tvYhxg.setText(getString(R.string.zb_gongxiangguanli));
            tvGmjl.setText(getString(R.string.zb_goumaijilu));
        }else{
            // Every type that is not GX shows the charge-record label on the purchase row.
            tvGmjl.setText(getString(R.string.zb_chongzhijilu));
            if(data.getPattern()>0){  //用户入住的就只有 住客修改和  冲值记录
                tvYhxg.setText(getString(R.string.zb_zukexiugai));
                if("TF".equals(data.getType())){
                    tvPattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_keyong_0)+"】");
                }else{
                    tvPattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_keyong_0)+"】");
                }

            }else{                        //用户没入住的就只有 住客入住 和  冲值记录
                tvYhxg.setText(getString(R.string.zb_zukeruzhu));
                if("TF".equals(data.getType())){
                    tvPattern.setText("【"+getString(R.string.zb_tongfu_0)+getString(R.string.zb_ziyong_0)+"】");
                }else{
                    tvPattern.setText("【"+getString(R.string.zb_putong_0)+getString(R.string.zb_ziyong_0)+"】");
                }

            }
        }

    }

    @Override
    public void showLoading() {
        // The base dialog is shown first. From the second call on, it is dismissed right after, so
        // only the first load in the activity's life leaves it up.
        super.showLoading();
        if (showLoad) {
            dissMissDialog();
        }
        showLoad = true;
    }

    /************************生命周期******************************/
    @Override
    protected void onStart() {
        //实现ui界面的刷新
        runnable = new Runnable() {
            @Override
            public void run() {
                // Posting the next run before loading keeps a 60,000 ms cycle going for as long as
                // the task is not removed.
                handler.postDelayed(this, 60 * 1000);
                initData();
            }
        };
        // The runnable is built here. onStart always comes before onResume, so onResume never
        // posts a null task.
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Posts only the delayed run, so this timer's first reload comes 60 seconds after the
        // screen resumes.
        handler.postDelayed(runnable, 60 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Without this removal, run would keep re-posting itself while the screen is hidden.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources when the activity ends; a later onDestroy will not
        // touch it again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child screen that returns result code 1 triggers a full reload, whatever the request
        // code. The submit button of LandlordLockControlSzmm is one such case.
        if (resultCode == 1) {  //刷新全部
            initData();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
