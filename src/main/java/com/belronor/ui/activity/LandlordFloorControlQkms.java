/*
 * Shows two QR codes for one floor from the floor-control detail fetched with currTab 2. First
 * comes the authorized-card code with the first hint; a tap switches to the clear-floor-card code
 * with the second hint and a finish label, and a further tap returns result code 1 and closes.
 * nextStep is shared by onClick and setView, so a pull-to-refresh reloads the detail and redraws
 * whichever code matches the current step.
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
import com.belronor.ui.mvp.LandlordFloorControlPresenter;
import com.belronor.ui.mvp.LandlordFloorControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class LandlordFloorControlQkms extends BaseActivity<LandlordFloorControlPresenter> implements LandlordFloorControlView,View.OnClickListener {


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


    private FloorControlBean data;
    private Intent intent = null;


    private String floorId = "";
    /**
     * "1" is the authorized-card step and "2" the clear-floor-card step; it only moves from 1 to
     * 2, on the first tap.
     */
    private String nextStep = "1";

    @Override
    protected LandlordFloorControlPresenter createPresenter() {
        return new LandlordFloorControlPresenter(this);
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

        MyPullToRefresh.init(pullone);

        //设置模式为下拉刷新
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //需要重新加载全部数据，所以这里调用全部初始化
                pullone.onRefreshComplete();
                // The indicator closes before the request goes out; fresh data comes back through
                // onSuccess and setView.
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
                // The null check sits inside step 1 only, because step 2 is reached only after
                // data was present and the finish branch reads no data.
                if("1".equals(nextStep)) {
                    if (data == null) {
                        break;
                    }
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));

                    String str = data.getClearFloorCard();
                    // The hex card string becomes raw bytes, which are encoded into a 200 by 200
                    // QR bitmap.
                    byte[] srcArray = Hex.hexToBytes(str);
                    Bitmap bitmap = QRCodeUtil.createQRByteImage(srcArray,200,200);
                    tvImg.setImageBitmap(bitmap);

                    nextStep = "2";
                } else {
                    // Result code 1 tells the caller both steps were completed.
                    setResult(1,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_control_qkms;
    }

    @Override
    protected void initData() {

        floorId = getIntent().getStringExtra("floorId");
        // Without a floorId the screen closes and no request is sent.
        if (MyCheck.isNull(floorId)) {
            finish();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordFloorControlDetail");
            map.put("floorId", floorId);
            map.put("currTab", "2");
            mPresenter.landlordFloorControlDetail(map);
        }

    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> model) {
        String result = model.getResult();
        if ("1".equals(result)) {
            data = model.getData();

            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(FloorControlBean data) {

        // The branch follows nextStep, so a refresh during step 2 keeps showing the
        // clear-floor-card code instead of going back to step 1.
        if("1".equals(nextStep)) {
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));

            String str = data.getAuthorizedcard();
            byte[] srcArray = Hex.hexToBytes(str);
            Bitmap bitmap = QRCodeUtil.createQRByteImage(srcArray,200,200);
            tvImg.setImageBitmap(bitmap);

        } else {
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));

            String str = data.getClearFloorCard();
            byte[] srcArray = Hex.hexToBytes(str);
            Bitmap bitmap = QRCodeUtil.createQRByteImage(srcArray,200,200);
            tvImg.setImageBitmap(bitmap);
        }

    }

    /**
     * Setting replies have no effect on this screen, which sends only detail requests.
     */
    @Override
    public void onControlSuccess(BaseModel model) {

    }
}
