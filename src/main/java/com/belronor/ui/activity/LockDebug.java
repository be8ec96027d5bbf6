/*
 * Shows a QR code built from a debug card value that the presenter fetches, and plays a sound each
 * time the code is drawn. initView sets up a pull-from-top refresh whose handler calls initData
 * again, and initData sends a request map to LockDebugPresenter, which answers through onSuccess.
 * A result of "1" stores the data and renders it through setView, and any other result shows the
 * server message as a toast. setView and onDestroy share the MediaPlayer field and release the
 * previous player, so at most one is held at a time.
 */
package com.belronor.ui.activity;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.LockDebugBean;
import com.belronor.ui.mvp.LockDebugPresenter;
import com.belronor.ui.mvp.LockDebugView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class LockDebug extends BaseActivity<LockDebugPresenter> implements LockDebugView {

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    
    /**
     * Holds the last successful response and is set only in onSuccess.
     */
    private LockDebugBean data;
    /**
     * Player for the sound started in setView; it is null until the first successful load and null
     * again after onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.lock_debug;
    }

    @Override
    protected LockDebugPresenter createPresenter() {
        return new LockDebugPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the refresh spinner at once, before the request returns, so the spinner
                // never waits on the network.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // The "do" key names the server action, and the presenter receives this map as the whole
        // request.
        HashMap map = new HashMap();
        map.put("do", "landlordLockDebugDetail");
        mPresenter.landlordLockDebugDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockDebugBean> livingBeanBaseModel) {
        String result = livingBeanBaseModel.getResult();
        // The literal comes first, so a null result goes to the toast branch instead of throwing.
        if ("1".equals(result)) {
            data = livingBeanBaseModel.getData();
            setView(data);
        } else {
            showToast(livingBeanBaseModel.getMsg());
        }
    }

    private void setView(LockDebugBean data) {
        // The debug card arrives as a hex string, and its decoded bytes, not the text, are encoded
        // into a 200 by 200 QR bitmap.
        byte[] bytes = Hex.hexToBytes(data.getDebugCard());
        Bitmap qrImage = QRCodeUtil.createQRByteImage(bytes, 200, 200);
        tvImg.setImageBitmap(qrImage);

        // Each refresh creates a new player, so the old one is released first to free its native
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(mContext, R.raw.audio);
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // Releases and nulls the player before the base teardown so that playback does not outlive
        // the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

}
