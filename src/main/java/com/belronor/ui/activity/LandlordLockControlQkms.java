/*
 * Takes the landlord through two QR codes for one house, in the same way as the Pzms screen but
 * with a different second code. initData loads the detail with currTab "3". While nextStep is "1",
 * setView shows a code from the hex string of getAuthorizedcard with the first hint. The first
 * button press switches to a code from getClearHouseCard with the second hint and sets nextStep to
 * "2". The next press returns result code 1 and closes the screen. Pull-down refresh reloads and
 * keeps the current step.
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
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.mvp.LandlordLockControlPresenter;
import com.belronor.ui.mvp.LandlordLockControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class LandlordLockControlQkms extends BaseActivity<LandlordLockControlPresenter> implements LandlordLockControlView, View.OnClickListener {
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_hint1)
    TextView tvAHint1;
    @BindView(R.id.tv_hint2)
    TextView tvAHint2;
    @BindView(R.id.tv_button)
    Button tvButton;
    private LockControlBean data;

    private Intent intent = null;
    private String houseId = "";

    /**
     * Holds the step as a string: "1" means the first code and any other value means the second.
     * Only the button advances it, and it never goes back.
     */
    private String nextStep = "1";

    @Override
    protected LandlordLockControlPresenter createPresenter() {
        return new LandlordLockControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_control_qkms;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            // Ends the spinner at once; the detail call redraws the screen when its response
            // arrives.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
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
                if ("1".equals(nextStep)) {
                    // Does nothing until a detail has loaded, because the clear code comes from
                    // data.
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // Turns the hex string into bytes and then into a 200 by 200 QR bitmap.
                    Bitmap bitmap1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearHouseCard()), 200, 200);
                    tvImg.setImageBitmap(bitmap1);
                    nextStep = "2";
                } else {
                    // Sends result code 1 with the intent field, which this class leaves null, so
                    // the caller gets only the code.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        // Without a house id there is nothing to load, so the screen closes.
        if (MyCheck.isNull(houseId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordLockControlDetail");
            params.put("houseId", houseId);
            // "3" selects this screen's tab of the detail.
            params.put("currTab", "3");
            mPresenter.landlordLockControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> baseModel) {
        // Only a result of "1" redraws; any other result shows the server message and keeps the
        // current code.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
    }

    private void setView(LockControlBean data) {
        // Redraws by step, so a refresh after the first press keeps showing the clear code.
        if ("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            Bitmap bitmap1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(bitmap1);
        } else {
            // Turns on only hint two; the button press already hid hint one.
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap bitmap1 = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearHouseCard()), 200, 200);
            tvImg.setImageBitmap(bitmap1);
        }
    }

}
