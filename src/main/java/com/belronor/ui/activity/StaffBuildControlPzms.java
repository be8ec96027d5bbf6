/*
 * Shows two QR codes for a building, one after the other, each built from a hex string in the
 * building detail. initData requests the detail by buildId, onSuccess keeps it in data, and
 * setView draws the code for the current step. The first button press switches to the set build
 * card code and sets nextStep to 2; the second press returns result 1 and closes the screen.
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

public class StaffBuildControlPzms extends BaseActivity<StaffBuildControlPresenter> implements StaffBuildControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.tv_hint1)
    TextView tvAHint1;
    @BindView(R.id.tv_hint2)
    TextView tvAHint2;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_button)
    Button tvButton;
    private Intent intent = null;
    private BuildControlBean data;
    private String buildId = "";
    /**
     * Holds 1 while the authorized card code shows and 2 after the switch; a refresh redraws the
     * code for whichever step is current.
     */
    private String nextStep = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.staff_build_control_pzms;
    }

    @Override
    protected com.belronor.ui.mvp.StaffBuildControlPresenter createPresenter() {
        return new com.belronor.ui.mvp.StaffBuildControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Stops the spinner at once, then initData sends a fresh detail request; setView
                // redraws without changing the step.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                if ("1".equals(nextStep)) {
                    // Before the detail arrives data is null, so the press does nothing and the
                    // step stays at 1.
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // The hex string is turned into bytes and drawn as a 200 by 200 QR bitmap.
                    Bitmap bm1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetBuildCard()), 200, 200);
                    tvImg.setImageBitmap(bm1);
                    nextStep = "2";
                } else {
                    // The intent field is still null here, so only the result code reaches the
                    // caller.
                    setResult(1, intent);
                    finish();
                }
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
            // currTab is 1 here and 2 in StaffBuildControlQkms, which makes the same presenter
            // call.
            map.put("currTab", "1");
            mPresenter.staffBuildControlDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<BuildControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
    }

    private void setView(BuildControlBean data) {
        // Step 1 shows the first hint with the authorized card code; step 2 shows the second hint
        // with the set build card code.
        if ("1".equals(nextStep)) {//授权卡
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            Bitmap bm1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(bm1);
        } else {//楼幢设置卡
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap bm1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetBuildCard()), 200, 200);
            tvImg.setImageBitmap(bm1);
        }
    }
}
