/*
 * Shows one shared lock key, identified by the "shareId" extra: a QR image, the room, the address
 * and the validity period, playing a sound each time a load succeeds. initData sends the request
 * through the presenter and onSuccess keeps the reply in data and draws it via setView. While the
 * activity is resumed, a self-reposting runnable reloads every minute, and pull-down or tapping
 * the QR image reloads at once. The stored data also feeds the two share buttons, which either
 * send a mini-program message through the WeChat SDK or copy a text invitation to the clipboard.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockShareDetailBean;
import com.belronor.ui.mvp.UserLockShareDetailPresenter;
import com.belronor.ui.mvp.UserLockShareDetailView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyClipboard;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;
import com.belronor.ui.utils.WXUtil;

import java.util.HashMap;

public class UserLockShareDetail extends BaseActivity<UserLockShareDetailPresenter> implements UserLockShareDetailView, View.OnClickListener {

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    @BindView(R.id.tv_img)
    ImageView tvImg;

    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.tv_room)
    TextView tvRoom;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main thread.
     */
    private Handler handler = new Handler();

    /**
     * Built in onStart, first posted in onResume and removed in onPause, which stops the periodic
     * refresh.
     */
    private Runnable runnable;

    private IWXAPI wxAPI;

    /**
     * Stays null until the first successful reply; the share and copy buttons check it before use.
     */
    private LockShareDetailBean data;

    /**
     * After the first showLoading call this is true, so every later call dismisses the dialog
     * right after the base class shows it; only the first load keeps a visible loading dialog.
     */
    private boolean showLoad = false;

    /**
     * Released before each replacement and in onDestroy, so at most one player is held at a time.
     */
    private MediaPlayer mediaPlayer;

    private Intent intent = null;

    private String shareId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_share_detail;
    }

    @Override
    protected UserLockShareDetailPresenter createPresenter() {
        return new UserLockShareDetailPresenter(this);
    }

    @Override
    protected void initView() {

        // The registered API object is kept for the mini-program share button.
        wxAPI = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        wxAPI.registerApp("YOUR_WX_APP_ID");

        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        // Only pull-down is enabled, which is why the pull-up callback is left empty.
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the indicator before reloading the same shareId; a refresh shows no
                // progress of its own.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

    }

    @OnClick({R.id.rlt_back, R.id.tv_img, R.id.tv_fxys, R.id.tv_fzfx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_img:
                // Tapping the QR image forces an immediate reload.
                initData();
                break;
            case R.id.tv_fxys:
                WXMiniProgramObject miniPro = new WXMiniProgramObject();
                miniPro.webpageUrl = "https://www.lockshare.example/";//微信版本过低所支持网页
                miniPro.userName = "YOUR_MINI_PROGRAM_ID"; // 原始ID
                // The mini-program page receives the current shareId as a query parameter.
                miniPro.path = "pages/lockShare/index?shareId=" + shareId;
                WXMediaMessage msgobj = new WXMediaMessage(miniPro);

                msgobj.title = "示例二维码钥匙分享";
                // Falls back to an empty description when no detail has loaded yet.
                msgobj.description = data != null ? data.getRoom() : "";

                Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ic_lock);
                // The icon is scaled to a 200 by 200 thumbnail, and the full-size bitmap is
                // recycled right away because only the thumbnail is used after this.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                bmp.recycle();

                msgobj.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

                SendMessageToWX.Req sendobj = new SendMessageToWX.Req();

                // Sent with an empty transaction string.
                sendobj.transaction = "";

                sendobj.scene = SendMessageToWX.Req.WXSceneSession;// 对话

                sendobj.message = msgobj;

                wxAPI.sendReq(sendobj);// 打开微信


                break;
            case R.id.tv_fzfx:
                // The text can only be built once a detail has loaded; otherwise the failure toast
                // is shown and nothing is copied.
                if (data != null) {
                    String shareInfo = "";
                    shareInfo += "您收到了朋友分享的二维码钥匙。请妥善保管，非必要时切勿转发。二维码钥匙：\n";
                    // The key link is the base URL followed by "qrkey/" and the encrypted id, each
                    // part ending its own line.
                    shareInfo += BaseContent.baseUrl + "qrkey/" + data.getEncryptId() + "\n";
                    shareInfo += "有效期至：" + data.getEndTime() + "\n";
                    shareInfo += "示例企业";

                    MyClipboard.copyTextToClipboard(mContext, shareInfo);

                    showToast("复制成功");
                } else {
                    showToast("复制失败");
                }


                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Re-read on every call, so periodic and manual refreshes all ask for the same share.
        shareId = intent.getStringExtra("shareId");

        // With no shareId there is nothing to show, so the activity closes instead of sending a
        // request.
        if (MyCheck.isNull(shareId)) {
            finish();
        } else {

            HashMap<String, String> map = new HashMap<>();
            map.put("do", "userLockShareDetail");
            map.put("shareId", shareId);
            mPresenter.userLockShareDetail(map);

        }

    }

    @Override
    public void onSuccess(BaseModel<LockShareDetailBean> model) {

        // Only result "1" updates the screen; on failure the previous data and view stay as they
        // were.
        if ("1".equals(model.getResult())) {
            // Stored before drawing so the share and copy buttons use the latest reply.
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }

    }

    public void setView(LockShareDetailBean data) {

        // The share card text is converted by Hex.hexToBytes and the bytes are drawn by QRCodeUtil
        // as a 200 by 200 image.
        Bitmap qr = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getShareCard()), 200, 200);
        tvImg.setImageBitmap(qr);

        // Releases the previous player first, since the minute-by-minute refresh would otherwise
        // create a new player each time without freeing the old one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
        tvRoom.setText(data.getRoom());
        // Joins the first three city entries and the address with no separators, so city
        // ["A","B","C"] and address "D" show "ABCD"; the city list must hold at least three
        // entries.
        tvAddress.setText(data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress());
        tvTime.setText(data.getStartTime() + " ~ " + data.getEndTime());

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
        // The runnable queues its next run before loading, so refreshes repeat every 60,000 ms
        // until onPause removes the queued run.
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 60 * 1000);
                initData();
            }
        };
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The first periodic reload comes one minute after resuming, not immediately.
        handler.postDelayed(runnable, 60 * 1000);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the pending run breaks the self-reposting chain while the activity is not in
        // the foreground.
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

        // A result code of 1 from any launched activity triggers a reload; the request code is not
        // checked.
        if (resultCode == 1) {
            initData();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

}
