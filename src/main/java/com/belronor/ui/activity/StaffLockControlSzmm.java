/*
 * Shows the set-password QR code for a house's lock. initData requests the staffLockControlDetail
 * record for the houseId extra with currTab 4, onSuccess stores the LockControlBean, and setView
 * draws its setPassCard as a QR image. Pull-down refresh repeats the request, the back button
 * simply closes, and the finish button closes with result code 1. If MyCheck.isNull reports the
 * houseId, the screen finishes and returns before the presenter is called.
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

public class StaffLockControlSzmm extends BaseActivity<StaffLockControlPresenter> implements StaffLockControlView,View.OnClickListener{
   @BindView(R.id.rlt_back)     ImageView rltBack;        //返回按钮
   @BindView(R.id.tv_img)       ImageView tvImg;         //图片
   @BindView(R.id.pullone)      PullToRefreshScrollView pullone;
   @BindView(R.id.tv_hint)      TextView tvAHint;
   @BindView(R.id.tv_button)    Button tvButton;         //提交按钮


    private Intent intent=null;
    private String houseId="";
    /**
     * Replaced on every successful response; only setView reads it.
     */
    private LockControlBean data;

    @Override
    protected StaffLockControlPresenter createPresenter() {
        return new StaffLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvButton.setText(getString(R.string.zb_wancheng));
        //pullone刷新
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The indicator closes before the reload starts, so there is no spinner while the
                // request is in flight; initData also re-reads houseId from the launch intent.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }


    @OnClick({R.id.rlt_back,R.id.tv_button})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // Result code 1 makes StaffLockDetail reload everything. The intent field is
                // never assigned here, so no extras are returned.
                setResult(1,intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_control_szmm;
    }

    @Override
    protected void initData() {
        houseId=getIntent().getStringExtra("houseId");
        if(MyCheck.isNull(houseId)){
            finish();
            // finish() does not end the method, so this return is what keeps the request from
            // being sent.
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffLockControlDetail");
        map.put("houseId", houseId);
        // This screen sends currTab 4 for the same action and houseId that StaffLockControlQkms
        // sends with currTab 3.
        map.put("currTab","4");
        mPresenter.staffLockControlDetail(map);
    }

    @Override
    public void onSuccess(BaseModel<LockControlBean> bean) {
        // A result other than "1" leaves the current QR image in place and only shows the server
        // message.
        if("1".equals(bean.getResult())){
            data=bean.getData();
            setView(data);
        }else{
            showToast(bean.getMsg());
        }

    }

    private void setView(LockControlBean data) {
        //生成二维码图片
        Bitmap bitmap= QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetPassCard()),200,200);
        // Each successful load replaces the image with a fresh 200 by 200 bitmap, built from the
        // bytes that Hex.hexToBytes returns for setPassCard.
        tvImg.setImageBitmap(bitmap);
    }

    @Override
    public void onControlSuccess(BaseModel bean) {

    }
}
