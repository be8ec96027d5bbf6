/*
 * Shows a floor's card value as a QR image on the screen that StaffFloorDetail opens from its
 * tv_szmm button. initData reads floorId from the launching intent and asks
 * StaffFloorControlPresenter for the floor-control detail. onSuccess receives the reply and passes
 * it to setView, which draws the QR code. Pulling the scroll view down runs initData again. The
 * button finishes the screen with result code 1, which StaffFloorDetail uses as its signal to
 * reload.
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
import com.belronor.ui.mvp.StaffFloorControlPresenter;
import com.belronor.ui.mvp.StaffFloorControlView;
import com.belronor.ui.utils.Hex;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.MyPullToRefresh;
import com.belronor.ui.utils.QRCodeUtil;

import java.util.HashMap;

public class StaffFloorControlSzmm extends BaseActivity<StaffFloorControlPresenter>
        implements StaffFloorControlView,View.OnClickListener {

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

    private FloorControlBean data;
    private Intent intent = null;
    private String floorId = "";

    @Override
    protected StaffFloorControlPresenter createPresenter() {
        return new StaffFloorControlPresenter(this);
    }

    @Override
    protected void initView(){
        rltBack.setVisibility(View.VISIBLE);
        tvButton.setText(getString(R.string.zb_wancheng));

        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The pull indicator is closed at once rather than when the reply arrives, so it
                // does not wait on the request.
                pullone.onRefreshComplete();
                initData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }});
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // StaffFloorDetail.onActivityResult reloads the floor on result code 1. The back
                // arrow finishes without setting a result, so returning that way causes no reload.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        floorId = getIntent().getStringExtra("floorId");
        // When MyCheck.isNull reports floorId, the screen closes without sending any request.
        if(MyCheck.isNull(floorId)){
            finish();
        }else{
            HashMap<String,String> parm = new HashMap<>();
            parm.put("do","staffFloorControlDetail");
            parm.put("floorId",floorId);
            // currTab is sent as the fixed value "3" next to the action name in "do", and the
            // presenter receives the whole map.
            parm.put("currTab","3");
            this.mPresenter.staffFloorControlDetail(parm);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_floor_control_szmm;
    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> model) {
        // The result field is compared as the string "1". Any other value counts as failure, and
        // the server's message is shown instead.
        if("1".equals(model.getResult())){
            data = model.getData();
            setView(data);
        }else{
            showToast(model.getMsg());
        }
    }
    @Override
    public void onControlSuccess(BaseModel model) {

    }

    private void setView(FloorControlBean data) {
        // Hex.hexToBytes turns the hex string from getSetPassCard into bytes, and those bytes are
        // encoded into a 200 by 200 pixel QR bitmap.
        Bitmap mBitmap = QRCodeUtil.createQRByteImage(
                Hex.hexToBytes(data.getSetPassCard()),200, 200);
        tvImg.setImageBitmap(mBitmap);
    }

}
