/*
 * Shows a QR code for one building's control action. initData reads the buildId extra and asks the
 * presenter for the staffBuildControlDetail record with currTab 3. onSuccess stores the returned
 * BuildControlBean, and setView turns its setPassCard string into a QR bitmap. A pull-down gesture
 * repeats the same request, and the finish button returns result code 1 to the caller. If
 * MyCheck.isNull reports the buildId, the screen closes before any request is made.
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
import com.belronor.ui.bean.BuildControlBean;
import com.belronor.ui.mvp.StaffBuildControlPresenter;
import com.belronor.ui.mvp.StaffBuildControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class StaffBuildControlSzmm extends BaseActivity<StaffBuildControlPresenter> implements StaffBuildControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_hint)
    TextView tvAHint;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private String buildId = "";
    /**
     * Set only by a successful response, then passed straight to setView; a failed reload leaves
     * the old value and image in place.
     */
    private BuildControlBean data;

    @Override
    protected StaffBuildControlPresenter createPresenter() {
        return new StaffBuildControlPresenter(this);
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
                // The refresh indicator closes at once instead of waiting for the response, and
                // initData reads buildId from the launch intent again before sending the new
                // request.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // This is the only result code the screen sets, and the intent field is never
                // assigned in this class, so the caller gets no extras.
                setResult(1, intent);
                finish();
                break;
        }

    }

    @Override
    protected void initData() {
        buildId = getIntent().getStringExtra("buildId");
        if (MyCheck.isNull(buildId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffBuildControlDetail");
            map.put("buildId", buildId);
            // currTab is fixed at 3 for this screen and is sent with every load and refresh.
            map.put("currTab", "3");
            mPresenter.staffBuildControlDetail(map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_build_control_szmm;
    }

    @Override
    public void onSuccess(BaseModel<BuildControlBean> data) {
        // Only the result string "1" counts as success; any other value, including null, keeps the
        // previous image and shows the server message instead.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    private void setView(BuildControlBean data) {
        Bitmap qrImage;
        // The setPassCard text goes through Hex.hexToBytes, and the bytes are drawn as a 200 by
        // 200 bitmap that replaces whatever tvImg showed before.
        qrImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetPassCard()), 200, 200);
        tvImg.setImageBitmap(qrImage);
    }

    @Override
    public void onControlSuccess(BaseModel data) {

    }
}
