/*
 * Shows a single QR code, the set-password card of one village, fetched through the presenter with
 * currTab "3". initData sends the request, onSuccess stores the bean and draws the code through
 * setView, and the finish button returns result code 1 to the caller. Pull-to-refresh repeats the
 * request and redraws. A failed result shows the server message but leaves the screen open, while
 * a missing villageId closes it.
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
import java.util.Map;

/**
 * 员工小区控制：设置密码卡二维码
 */
public class StaffVillageControlSzmm extends BaseActivity<StaffVillageControlPresenter> implements StaffVillageControlView, View.OnClickListener {

    @BindView(R.id.pullone)
    PullToRefreshScrollView pullone;
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_hint)
    TextView tvAHint;
    @BindView(R.id.tv_button)
    Button tvButton;

    private VillageControlBean data;
    private Intent intent = null;
    private String villageId = "";

    @Override
    protected StaffVillageControlPresenter createPresenter() {
        return new StaffVillageControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        // The button label is fixed here because this screen has only one step.
        tvButton.setText(getString(R.string.zb_wancheng));
        MyPullToRefresh.init(pullone);
        pullone.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullone.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Ends the pull animation before the request, so the refresh state does not wait
                // on the response.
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
                // Code 1 is returned whether or not data has loaded; StaffVillageDetail reloads
                // its detail on that code.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        villageId = getIntent().getStringExtra("villageId");
        // When MyCheck.isNull reports the id, the screen ends without sending a request.
        if (MyCheck.isNull(villageId)) {
            finish();
        } else {
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("do", "staffVillageControlDetail");
            param.put("villageId", villageId);
            // Tab "3" selects the password card; the clear-card screen uses "2".
            param.put("currTab", "3");
            mPresenter.staffVillageControlDetail(param);
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            // The screen stays open on failure, so the user can pull down to retry.
            showToast(model.getMsg());
        }
    }

    private void setView(VillageControlBean body) {
        // Converts the hex card string to bytes and encodes them as a 200 by 200 QR bitmap.
        Bitmap bitmap = QRCodeUtil.createQRByteImage(Hex.hexToBytes(body.getSetPassCard()), 200, 200);
        tvImg.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_control_szmm;
    }

    @Override
    public void onControlSuccess(BaseModel model) {
    }
}
