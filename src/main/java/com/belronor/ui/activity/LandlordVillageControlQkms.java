/*
 * Guides the user through two QR codes for a village: the authorized card, then the clear card.
 * initData sends the detail request for the villageId extra. onSuccess keeps the reply and has
 * setView draw the QR that matches nextStep; on an error reply it shows the message and closes the
 * screen. The first button press switches the hints, relabels the button and draws the clear-card
 * QR. The second press returns result code 1 and finishes. Pull-down refresh calls initData again
 * without resetting nextStep.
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
import com.belronor.ui.bean.VillageControlBean;
import com.belronor.ui.mvp.LandlordVillageControlPresenter;
import com.belronor.ui.mvp.LandlordVillageControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 员工小区控制：先显示授权卡二维码，再显示清空卡二维码
 */
public class LandlordVillageControlQkms extends BaseActivity<LandlordVillageControlPresenter> implements LandlordVillageControlView, View.OnClickListener {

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

    private VillageControlBean data;
    private Intent intent = null;
    private String villageId = "";
    /**
     * "1" while the authorized-card QR is shown and "2" after the first button press. It never
     * goes back to "1".
     */
    private String nextStep = "1";

    @Override
    protected LandlordVillageControlPresenter createPresenter() {
        return new LandlordVillageControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the refresh animation right away; the fresh detail comes back later through
                // onSuccess.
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
                // The first press moves to the clear-card step. The second press returns result
                // code 1, which makes LandlordVillageDetail reload.
                if ("1".equals(nextStep)) {
                    // The null check only guards the first press, which is the only branch that
                    // reads data.
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // Hex text from the bean is converted to bytes and drawn as a 200 by 200 QR
                    // bitmap.
                    Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getClearVillageCard()), 200, 200);
                    tvImg.setImageBitmap(bitmap);
                    nextStep = "2";
                } else {
                    // On the second press, result code 1 goes back to the caller and the screen
                    // closes.
                    setResult(1, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        villageId = getIntent().getStringExtra("villageId");
        // Without a villageId the screen closes and no request is sent.
        if (MyCheck.isNull(villageId)) {
            finish();
        } else {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("do", "landlordVillageControlDetail");
            param.put("villageId", villageId);
            // currTab "2" selects this screen's detail data; LandlordVillageControlPzms sends "1"
            // to the same presenter call.
            param.put("currTab", "2");
            mPresenter.landlordVillageControlDetail(param);
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            // Unlike the configuration-card screen, an error reply closes this screen as well as
            // showing the message.
            showToast(model.getMsg());
            finish();
        }
    }

    private void setView(VillageControlBean body) {
        // A refresh after the first press redraws the clear-card QR, so the user stays on the
        // second step.
        if ("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(body.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(bitmap);
        } else {
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(body.getClearVillageCard()), 200, 200);
            tvImg.setImageBitmap(bitmap);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_village_control_qkms;
    }

    @Override
    public void onControlSuccess(BaseModel model) {
    }
}
