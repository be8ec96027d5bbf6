/*
 * Shows one house's lock for staff. initData reads houseId from the launching intent and asks
 * StaffLockDetailPresenter for the details. onSuccess then hands the returned LockBean to setView,
 * which draws the house card as a QR image, plays a sound and fills the room, address and mode
 * labels. The loaded type, room and houseId are kept in fields that onClick reads when it opens
 * the lock tools, each with request code 1. Data reloads on pull-down, on tapping the QR image,
 * every 60 seconds while resumed, and whenever a started screen returns result code 1.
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
import com.belronor.ui.mvp.StaffLockDetailPresenter;
import com.belronor.ui.mvp.StaffLockDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StaffLockDetail extends BaseActivity<StaffLockDetailPresenter> implements StaffLockDetailView, View.OnClickListener {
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
    @BindView(R.id.tv_pattern)
    TextView tvPattern;
    @BindView(R.id.tv_yhxg)
    TextView tvYhxg;
    @BindView(R.id.tv_gmjl)
    TextView tvGmjl;
    @BindView(R.id.tv_admin)
    LinearLayout tvAdmin;

    /**
     * Plays the raw audio clip once per successful load; setView releases the previous instance
     * before creating the next, and onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * False until the first showLoading call, so that only the first request keeps the loading
     * dialog on screen.
     */
    private boolean showLoad = false;
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so the
     * periodic runnable calls initData on that same thread.
     */
    private Handler handler = new Handler();
    /**
     * Built in onStart, posted in onResume and removed in onPause; it reposts itself, giving a
     * reload every 60 seconds while the screen is in the foreground.
     */
    private Runnable runnable;
    /**
     * Shared by initData, which sets it to the launching intent, and onClick, which overwrites it
     * with each outgoing intent.
     */
    private Intent intent = null;
    private String houseId = "";
    /**
     * Null until the first successful reply; onClick serializes it for the QR screen.
     */
    private LockBean data;
    /**
     * Empty until setView runs, so a tv_yhxg tap before the first load opens StaffLockControlYhxg.
     */
    private String type = "";
    private String room = "";
    /**
     * Set by setView from the first three city entries followed by the street address.
     */
    private String address = "";

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_detail;
    }

    @Override
    protected StaffLockDetailPresenter createPresenter() {
        return new StaffLockDetailPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvAdmin.setVisibility(View.GONE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Only pulling from the start is enabled, so the pull-up callback stays empty.
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed at once rather than when the reply arrives;
                // progress is left to showLoading.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_fjewm, R.id.tv_lykm, R.id.tv_help, R.id.tv_yhxg, R.id.tv_gmjl, R.id.tv_ksjl, R.id.tv_szmm, R.id.tv_pzms, R.id.tv_qkms, R.id.tv_fxys, R.id.tv_fjsz, R.id.tv_sbgl, R.id.tv_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_fjewm:
                // The whole LockBean is passed as JSON under jsonStr, so LockQrcode gets the
                // loaded data without making another request.
                Gson gson = new Gson();
                intent = new Intent(mContext, LockQrcode.class);
                String mGson = gson.toJson(data);
                intent.putExtra("jsonStr", mGson);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_img:
                initData();
                break;
            case R.id.tv_lykm1:
            case R.id.tv_lykm://蓝牙开门
                intent = new Intent(mContext, BluetoothOpening.class);
                intent.putExtra("utype", "staff");
                intent.putExtra("nfrom", "house");
                intent.putExtra("id", houseId);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_ksjl://开锁记录
                intent = new Intent(mContext, StaffLockRecordList.class);
                intent.putExtra("nfrom", "house");
                intent.putExtra("id", houseId);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_gmjl:
                intent = new Intent(mContext, StaffLockFinanceList.class);
                // The room number goes in as the keyword, which StaffLockFinanceList puts in its
                // search box and sends with its first page request.
                intent.putExtra("keyword", room);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_yhxg:
                // Picks the screen by the loaded type. Type "GX" opens StaffLockControlGxgl; any
                // other value, including the empty default, opens StaffLockControlYhxg. Both
                // screens get houseId.
                if ("GX".equals(type)) {
                    intent = new Intent(mContext, StaffLockControlGxgl.class);
                    intent.putExtra("houseId", houseId);
                    startActivityForResult(intent, 1);
                } else {
                    intent = new Intent(mContext, StaffLockControlYhxg.class);
                    intent.putExtra("houseId", houseId);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_help:
                // The current time in milliseconds is appended as a query string, so each open
                // asks for a distinct URL rather than one a URL-keyed cache already holds.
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
            case R.id.tv_szmm:
                intent = new Intent(mContext, StaffLockControlSzmm.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_pzms:
                intent = new Intent(mContext, StaffLockControlPzms.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_qkms:
                intent = new Intent(mContext, StaffLockControlQkms.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fjsz:
                intent = new Intent(mContext, StaffLockControlFjsz.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_fxys:
                intent = new Intent(mContext, StaffLockControlFxys.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_sbgl://设备管理
                intent = new Intent(mContext, StaffLockControlSbgl.class);
                intent.putExtra("houseId", houseId);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // houseId is read again on every call, so the refresh, timer and result reloads all query
        // the house this activity was started for.
        intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        // When MyCheck.isNull reports the extra as missing, there is nothing to load, so the
        // screen closes instead of sending a request.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffLockDetail");
            map.put("houseId", houseId);
            mPresenter.staffLockDetail(map);
        }

    }

    @Override
    public void onSuccess(BaseModel<LockBean> result) {
        // A result of "1" marks success; any other value shows the server message and leaves the
        // last shown data in place.
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
        }
    }

    public void setView(LockBean data) {
        type = data.getType();
        room = data.getRoom();
        // Expects at least three entries in the city list. For example, city [A, B, C] with
        // address "D" gives "ABCD".
        address = data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress();
        // The house card arrives as a hex string; its decoded bytes are encoded into a 200 by 200
        // QR bitmap shown in tvImg.
        byte[] byteimg = Hex.hexToBytes(data.getHouseCard());
        Bitmap bitmap = QRCodeUtil.createQRByteImage(byteimg, 200, 200);
        tvImg.setImageBitmap(bitmap);
        // Releasing the earlier player first means each reload, including the minute timer,
        // replays the clip without keeping the old player alive.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        tvRoom.setText(data.getRoom());
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
        // Labels depend on type and pattern. "GX" gets its own mode, tool and record labels. Other
        // types show the recharge-record label, use a pattern above zero to pick between the two
        // tool labels and the two mode suffixes, and use "TF" to pick the mode prefix. For
        // example, type "TF" with pattern 0 shows zb_tongfu_0 plus zb_ziyong_0 in brackets.
        if ("GX".equals(data.getType())) {
            tvPattern.setText("【" + getString(R.string.zb_gongxiang_0) + "】");
            tvYhxg.setText(getString(R.string.zb_gongxiangguanli));
            tvGmjl.setText(getString(R.string.zb_goumaijilu));
        } else {
            tvGmjl.setText(getString(R.string.zb_chongzhijilu));
            if (data.getPattern() > 0) {
                tvYhxg.setText(getString(R.string.zb_zukexiugai));
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_keyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_keyong_0) + "】");

                }
            } else {
                tvYhxg.setText(getString(R.string.zb_zukeruzhu));
                if ("TF".equals(data.getType())) {
                    tvPattern.setText("【" + getString(R.string.zb_tongfu_0) + getString(R.string.zb_ziyong_0) + "】");
                } else {
                    tvPattern.setText("【" + getString(R.string.zb_putong_0) + getString(R.string.zb_ziyong_0) + "】");
                }
            }
        }
        // The admin section is shown only when the staff type equals the literal compared here;
        // any other value, including null, hides it.
        if ("管理员".equals(data.getStaffType())) {
            tvAdmin.setVisibility(View.VISIBLE);
        } else {
            tvAdmin.setVisibility(View.GONE);
        }
    }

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
        // onStart always precedes onResume, so the runnable exists by the time onResume posts it;
        // a fresh instance is made on each start.
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reposting itself before loading keeps the reload repeating every 60000 ms until
                // onPause removes it.
                handler.postDelayed(this, 60000);//每1分钟执行一次此方法
                initData();
            }
        };
        super.onStart();
    }


    @Override
    protected void onResume() {
        // The first timed reload comes 60 seconds after resuming, not at once.
        handler.postDelayed(runnable, 60000);//每1分钟执行一次此方法
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Since run reposts this same instance, one removeCallbacks call stops the whole cycle
        // while the screen is paused.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the last player created by setView and clears the field.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every screen opened from here uses request code 1, so only the result code is checked;
        // result code 1 from any of them triggers a reload.
        if (resultCode == 1) {
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
