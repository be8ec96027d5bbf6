/*
 * Walks staff through a two-step floor clearing by showing QR codes built from hex strings in the
 * floor's control detail. initData, which also runs on pull-down, requests the detail with currTab
 * 2 for the passed floorId and closes if that is missing. The first code comes from the authorized
 * card value. One button press swaps in the clear-floor card code, and the next press returns
 * result code 1 and closes. nextStep records the step being shown and setView redraws that step,
 * so refreshing keeps the user's place; a failed load closes the screen.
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
import com.belronor.ui.bean.FloorControlBean;
import com.belronor.ui.mvp.StaffFloorControlPresenter;
import com.belronor.ui.mvp.StaffFloorControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

/**
 * 楼层控制 - 清空模式
 */
public class StaffFloorControlQkms extends BaseActivity<StaffFloorControlPresenter> implements StaffFloorControlView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_hint1)
    TextView tvAHint1;
    @BindView(R.id.tv_hint2)
    TextView tvAHint2;
    @BindView(R.id.tv_button)
    Button tvButton;

    private Intent intent = null;
    private FloorControlBean data;

    private String floorId = "";
    /**
     * "1" shows the authorized card and "2" the clear-floor card. It becomes "2" only on the first
     * press after data has loaded.
     */
    private String nextStep = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_control_qkms;
    }

    @Override
    protected StaffFloorControlPresenter createPresenter() {
        return new StaffFloorControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Because the refresh is completed before reloading, the spinner never waits for
                // the reply.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @Override
    protected void initData() {
        floorId = getIntent().getStringExtra("floorId");
        if (MyCheck.isNull(floorId)) {
            finish();
            return;
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("do", "staffFloorControlDetail");
            hashMap.put("floorId", floorId);
            // Tab value "2" requests this clearing mode's detail.
            hashMap.put("currTab", "2");
            mPresenter.staffFloorControlDetail(hashMap);
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                if ("1".equals(nextStep)) {
                    // With no detail loaded there is no card value to encode, so the press does
                    // nothing.
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // This must use the same getter as setView's step-2 branch, so that a refresh
                    // shows the same code.
                    Bitmap mBitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearFloorCard()), 200, 200);//二维码尺寸200*200
                    tvImg.setImageBitmap(mBitmap);
                    nextStep = "2";
                } else {
                    // intent stays null in this class, so only result code 1 reaches the caller.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onControlSuccess(BaseModel result) {

    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> result) {
        if ("1".equals(result.getResult())) {
            data = result.getData();
            setView(data);
        } else {
            showToast(result.getMsg());
            // A failed load closes the screen, so the user is never left on a step with no QR
            // code.
            finish();
        }
    }

    private void setView(FloorControlBean data) {
        // A refresh before any button press lands here and redraws the authorized card code.
        if ("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            // The authorized card hex is turned into bytes before being encoded.
            Bitmap mBitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);//二维码尺寸200*200
            tvImg.setImageBitmap(mBitmap);
        } else {
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap mBitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearFloorCard()), 200, 200);//二维码尺寸200*200
            tvImg.setImageBitmap(mBitmap);
        }
    }
}
