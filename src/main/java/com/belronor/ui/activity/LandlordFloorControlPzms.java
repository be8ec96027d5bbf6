/*
 * Walks the user through two QR codes for one floor, both built from the floor-control detail
 * fetched with currTab 1. After loading, setView shows the authorized-card code with the first
 * hint and a next-step label; a tap switches to the set-floor-card code, the second hint and a
 * finish label, and a further tap returns result code 1 and closes. nextStep is the state shared
 * by the click handler and setView, so a pull-to-refresh reloads the detail but redraws the code
 * for whichever step is current.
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

public class LandlordFloorControlPzms extends BaseActivity<LandlordFloorControlPresenter> implements LandlordFloorControlView,View.OnClickListener {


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
     * "1" is the authorized-card step and "2" the set-floor-card step; it only moves forward, from
     * 1 to 2 on the first tap.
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
                // The refresh indicator is closed before the request is sent, so it does not wait
                // for the reply; the reloaded detail arrives through onSuccess.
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
                // Taps before the detail has loaded do nothing, since both codes come from data.
                if (data == null) {
                    break;
                }
                if("1".equals(nextStep)) {
                    tvAHint1.setVisibility(View.GONE);
                    tvAHint2.setVisibility(View.VISIBLE);
                    tvButton.setText(getString(R.string.zb_wancheng));

                    String str = data.getSetFloorCard();
                    // The card value is read as a hex string: Hex.hexToBytes turns it into raw
                    // bytes, and QRCodeUtil.createQRByteImage encodes those bytes into a 200 by
                    // 200 bitmap.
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
        return R.layout.landlord_floor_control_pzms;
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
            // currTab is fixed at 1 here, where the clear screen sends 2 and the timed-access
            // screen sends 5.
            map.put("currTab", "1");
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

        // The branch follows nextStep rather than always starting at step 1, so a refresh during
        // step 2 keeps showing the set-floor-card code.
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

            String str = data.getSetFloorCard();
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
