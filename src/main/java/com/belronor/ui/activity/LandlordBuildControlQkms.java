/*
 * Shows a building's two-step control QR codes. initData requests the detail for the buildId extra
 * with currTab "2", onSuccess stores the BuildControlBean, and setView draws the code for the
 * current step. The button moves from step 1 (authorization code, first hint) to step 2 (clear
 * code, second hint), and a second press returns result code 1 and closes the screen. Pull-down
 * refresh re-runs initData, and setView reads nextStep, so a refresh keeps the step the user
 * reached.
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
import com.belronor.ui.mvp.LandlordBuildControlPresenter;
import com.belronor.ui.mvp.LandlordBuildControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class LandlordBuildControlQkms extends BaseActivity<LandlordBuildControlPresenter> implements LandlordBuildControlView, View.OnClickListener {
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
    /**
     * Never assigned in this class, so setResult sends code 1 with no data intent.
     */
    private Intent intent = null;
    private String buildId = "";
    private BuildControlBean data;
    /**
     * Compared as a string; any value other than "1" is treated as step 2.
     */
    private String nextStep = "1";//1授权码 2清空码

    @Override
    protected LandlordBuildControlPresenter createPresenter() {
        return new LandlordBuildControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is closed right away; new content arrives later through onSuccess.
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
                // Ignores the button until a detail response has been stored, since both steps
                // read their codes from data.
                if (data == null) {
                    break;
                }
                if ("1".equals(nextStep)) {
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // Builds the step-2 image from the clear code: Hex.hexToBytes turns the hex
                    // text into bytes, which are drawn at 200 by 200 pixels.
                    Bitmap qrImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearBuildCard()), 200, 200);
                    tvImg.setImageBitmap(qrImage);
                    nextStep = "2";
                } else {
                    // LandlordBuildDetail reloads its own data when it receives result code 1.
                    setResult(1, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void initData() {
        buildId = getIntent().getStringExtra("buildId");
        // Without a building id there is nothing to request, so the screen closes.
        if (MyCheck.isNull(buildId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordBuildControlDetail");
            map.put("buildId", buildId);
            map.put("currTab", "2");
            mPresenter.landlordBuildControlDetail(map);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_build_control_qkms;
    }

    @Override
    public void onSuccess(BaseModel<BuildControlBean> data) {
        // Only a result of "1" counts as success; any other value shows the server's message and
        // leaves the last shown code in place.
        if ("1".equals(data.getResult())) {
            this.data = data.getData();
            setView(this.data);
        } else {
            showToast(data.getMsg());
        }
    }

    private void setView(BuildControlBean data) {
        Bitmap qrImage;
        // Step 1 shows the authorization code; any other step shows the clear code, matching what
        // the button press produced.
        if ("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            qrImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(qrImage);
        } else {
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            qrImage = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearBuildCard()), 200, 200);
            tvImg.setImageBitmap(qrImage);
        }
    }

    @Override
    public void onControlSuccess(BaseModel data) {

    }
}
