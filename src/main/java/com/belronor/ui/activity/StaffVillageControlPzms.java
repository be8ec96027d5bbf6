/*
 * Shows a community's two card QR codes one after the other. initData takes villageId from the
 * launching intent, closing the screen when it is missing, and requests the control detail with
 * currTab 1. onSuccess stores the detail, and setView draws the code for the current step.
 * nextStep starts at "1", which shows the authorized-card code with a next button. Pressing the
 * button switches to the set-village-card code with a finish button, and a second press returns
 * result 1 and closes. Pulling down fetches the detail again and redraws whichever step is
 * current.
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
import com.belronor.ui.mvp.StaffVillageControlPresenter;
import com.belronor.ui.mvp.StaffVillageControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

/**
 * @ClassName StaffVillageControlPzms
 * @Description 显示小区配置卡二维码
 */
public class StaffVillageControlPzms extends BaseActivity<StaffVillageControlPresenter> implements StaffVillageControlView, View.OnClickListener {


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
    private VillageControlBean data;
    private Intent intent = null;
    private String villageId = "";
    /**
     * Step marker: "1" for the first code and "2" once the button has advanced. Nothing sets it
     * back, so a refresh keeps the later step.
     */
    private String nextStep = "1";


    @Override
    protected StaffVillageControlPresenter createPresenter() {
        return new StaffVillageControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_control_pzms;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner is dismissed at once, not when the response arrives. The new detail
                // is redrawn later through onSuccess.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                if ("1".equals(nextStep)) {
                    // Before the detail has loaded there is nothing to encode, so the press is
                    // ignored.
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));
                    // The hex string from the detail is converted to bytes and rendered as a 200
                    // by 200 QR bitmap.
                    Bitmap bm = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetVillageCard()), 200, 200);
                    tvImg.setImageBitmap(bm);
                    nextStep = "2";
                } else {
                    // Returns result code 1 to the caller and closes.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        villageId = getIntent().getStringExtra("villageId");
        if (MyCheck.isNull(villageId)) {
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffVillageControlDetail");
        map.put("villageId", villageId);
        // This screen requests the detail with currTab 1, whereas the share screen sends 5.
        map.put("currTab", "1");
        mPresenter.staffVillageControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<VillageControlBean> model) {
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

    private void setView(VillageControlBean data) {
        // Draws whichever step nextStep holds, so the same call serves the first load and every
        // refresh. It only makes hints visible; hiding the first hint is done by the button
        // handler.
        if ("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            Bitmap bm = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(bm);
        } else {
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap bm = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetVillageCard()), 200, 200);
            tvImg.setImageBitmap(bm);
        }
    }


}
