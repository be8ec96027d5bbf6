/*
 * Shows a QR code built from a hex card value fetched for one renter, with a done button that
 * closes the screen and returns a result. initView sets up pull-down refresh, which re-runs
 * initData. initData reads the renterId extra and asks the presenter for the detail. The presenter
 * answers through onSuccess, which renders the QR image when the result is "1" and otherwise shows
 * the server message as a toast.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pulltorefresh.PullToRefreshBase;
import com.pulltorefresh.PullToRefreshScrollView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserLockControlBean;
import com.belronor.ui.mvp.UserLockControlPresenter;
import com.belronor.ui.mvp.UserLockControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class UserLockControlSzmm extends BaseActivity<UserLockControlPresenter> implements UserLockControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_hint)
    TextView tvAHint;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_button)
    Button tvButton;
    /**
     * Set only in onSuccess, so it holds the last successful detail.
     */
    private UserLockControlBean data;
    /**
     * Never assigned on this screen, so the result sent by the done button carries no intent data,
     * only its code.
     */
    private Intent intent = null;
    private String renterId = "";

    @Override
    protected UserLockControlPresenter createPresenter() {
        return new UserLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        tvButton.setText(getString(R.string.zb_wancheng));

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the pull animation at once; the reload below runs separately from it.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // Result code 1 is what UserLockDetail.onActivityResult checks before reloading,
                // so done refreshes the opening screen, while back finishes with no result.
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        renterId = getIntent().getStringExtra("renterId");
        // Without a renterId there is nothing to request, so the screen closes before any call to
        // the presenter.
        if (MyCheck.isNull(renterId)) {
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "userLockControlDetail");
        map.put("renterId", renterId);
        map.put("currTab", "1");
        mPresenter.userLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<UserLockControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(UserLockControlBean data) {
        // The card value is a hex string; Hex.hexToBytes turns it into raw bytes, for example
        // "0A1B" into the two bytes 0x0A and 0x1B. Those bytes are encoded into a 200 by 200 pixel
        // QR bitmap.
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetPassCard()), 200, 200);
        tvImg.setImageBitmap(bitmap);
    }

    /**
     * This screen only requests userLockControlDetail, so nothing here calls for this callback's
     * result.
     */
    @Override
    public void onControlSuccess(BaseModel model) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_control_szmm;
    }
}
