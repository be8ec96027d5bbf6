/*
 * Shows a two-step card setup for a house. After the lock-control detail loads with currTab 2, it
 * displays an image built from the authorizedcard hex, and the button switches to a second image
 * built from setHouseCard. nextStep holds the step as "1" or "2" and decides both what setView
 * draws and what the button does. A press in step 2 sets result code 1 and closes. Pull-down
 * refresh reruns initData, and setView then redraws whichever step is current.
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
import com.belronor.ui.mvp.StaffLockControlPresenter;
import com.belronor.ui.mvp.StaffLockControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class StaffLockControlPzms extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView, View.OnClickListener {
    private LockControlBean data;
    private Intent intent = null;
    private String houseId = "";
    /**
     * Stays "2" once reached; a refresh does not reset it.
     */
    private String nextStep = "1";
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_hint1)
    TextView tvAHint1;
    @BindView(R.id.tv_hint2)
    TextView tvAHint2;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        //下拉刷新组件设置
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullone.onRefreshComplete();
                initData();//下拉刷新数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_button) {
            if("1".equals(this.nextStep)){
                // Before the detail has loaded there is no setHouseCard value to draw, so a press
                // in step 1 does nothing.
                if (data == null) {
                    return;
                }
                tvAHint1.setVisibility(View.GONE);
                tvAHint2.setVisibility(View.VISIBLE);
                tvButton.setText(getString(R.string.zb_wancheng));
                // The hex string from the detail is turned into bytes by Hex.hexToBytes and handed
                // to QRCodeUtil with the arguments 200 and 200.
                Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetHouseCard()), 200, 200);
                tvImg.setImageBitmap(bitmap);
                this.nextStep = "2";
            }else{
                // Result code 1 is what a caller's onActivityResult can test; the intent field is
                // never assigned in this class, so no extras go back.
                setResult(1,intent);
                finish();
            }
        }
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        if(MyCheck.isNull(houseId)){
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockControlDetail");
        map.put("houseId", houseId);
        map.put("currTab", "2");
        mPresenter.staffLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> model) {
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


    private void setView(LockControlBean data) {
        // The image is chosen from nextStep, not from the data, so a refresh during step 2 keeps
        // showing the setHouseCard image.
        if("1".equals(this.nextStep)){
            tvAHint1.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_xiayibu));
            Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getAuthorizedcard()), 200, 200);
            tvImg.setImageBitmap(bitmap);
        }else{
            tvAHint2.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.zb_wancheng));
            Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetHouseCard()), 200, 200);
            tvImg.setImageBitmap(bitmap);
        }




    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_pzms;
    }

}
