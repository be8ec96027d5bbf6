/*
 * Shows a floor's QR code, built from a hex string in the server's floor-control detail response,
 * and lets the user close the screen with a result. initData reads floorId from the launching
 * intent and closes at once if it is missing. Otherwise it asks the presenter for the detail with
 * currTab "3". onSuccess draws the QR when the result is "1" and shows the server message
 * otherwise. A pull-down repeats the request, and the done button returns result code 1, which
 * LandlordFloorDetail treats as a signal to reload.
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

public class LandlordFloorControlSzmm extends BaseActivity<LandlordFloorControlPresenter> implements LandlordFloorControlView, View.OnClickListener {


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
    private String floorId = "";
    /**
     * Only ever initialised to null in this class, so setResult passes no data back with the
     * result code.
     */
    private Intent intent = null;
    private FloorControlBean data;


    @Override
    protected LandlordFloorControlPresenter createPresenter() {
        return new LandlordFloorControlPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_floor_control_szmm;
    }

    @Override
    protected void initView() {

        this.rltBack.setVisibility(View.VISIBLE);

        tvButton.setText(getString(R.string.zb_wancheng));
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // The refresh indicator closes at once rather than when the response arrives; the
                // new QR appears later through onSuccess.
                pullone.onRefreshComplete();
                initData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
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
                // Result code 1 is what makes LandlordFloorDetail's onActivityResult reload its
                // data; the intent here is still null.
                setResult(1, this.intent);
                finish();
                break;
        }
    }

    @Override
    protected void initData() {

        this.floorId = getIntent().getStringExtra("floorId");
        // If MyCheck.isNull rejects the id, the screen closes without sending any request.
        if (MyCheck.isNull(this.floorId)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "landlordFloorControlDetail");
            params.put("floorId", this.floorId);
            params.put("currTab", "3");
            mPresenter.landlordFloorControlDetail(params);
        }
    }


    /**
     * Left empty because this screen sends no control request of its own.
     */
    @Override
    public void onControlSuccess(BaseModel model) {

    }

    @Override
    public void onSuccess(BaseModel<FloorControlBean> model) {
        // The server marks success with the result string "1"; any other value, including null,
        // falls through to showing its message.
        if ("1".equals(model.getResult())) {
            this.data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    private void setView(FloorControlBean data) {
        // The hex text is turned into raw bytes before encoding, so the QR carries the bytes, not
        // the characters; for example "0A1B" becomes the two bytes 0x0A and 0x1B, drawn as a 200
        // by 200 pixel bitmap.
        Bitmap qr = QRCodeUtil.createQRByteImage(Hex.hexToBytes(data.getSetPassCard()), 200, 200);
        tvImg.setImageBitmap(qr);
    }
}
