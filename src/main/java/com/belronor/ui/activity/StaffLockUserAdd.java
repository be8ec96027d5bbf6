/*
 * Lets staff add a user to a house's locks by mobile number. initData takes the house id from the
 * launching intent and closes the screen if it is missing. The submit button checks that the
 * number is present and passes MyCheck.isMobile, then sends it with the house id through the
 * presenter and greys the button meanwhile. onSuccess either returns result code 1 to the caller
 * and closes, or shows the server message and re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.UserLockControlBean;
import com.belronor.ui.mvp.StaffLockUserAddPresenter;
import com.belronor.ui.mvp.StaffLockUserAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffLockUserAdd extends BaseActivity<StaffLockUserAddPresenter> implements StaffLockUserAddView, View.OnClickListener {

    private String houseId = "";
    private UserLockControlBean data;

    @Override
    protected StaffLockUserAddPresenter createPresenter() {
        return new StaffLockUserAddPresenter(this);
    }

    @BindView(R.id.rlt_back)
    ImageView rltBack;//返回按钮
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_button)
    Button tvButton;

    @Override
    protected void initView() {
        // Shows the back image and gives the submit button this screen's label.
        rltBack.setVisibility(View.VISIBLE);
        tvButton.setText(getString(R.string.zb_wancheng));
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                boolean isTrue = true;
                String errMsg = "";
                String tvMobileStr = tvMobile.getText().toString();

                // An empty field and a malformed number get separate messages, and the format
                // check runs only on non-empty text.
                if (MyCheck.isNull(tvMobileStr)) {
                    isTrue = false;
                    errMsg = getString(R.string.zb_qingtianxieshoujihaoma);
                } else {
                    if (!MyCheck.isMobile(tvMobileStr)) {
                        isTrue = false;
                        errMsg = getString(R.string.zb_shoujihaomageshibuzhengque);
                    }
                }
                if (!isTrue) {
                    showToast(errMsg);
                } else {
                    // The button stays disabled until onSuccess reports a failure; on success the
                    // screen closes instead.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("do", "staffLockUserAdd");
                    map.put("houseId", houseId);
                    map.put("mobile", tvMobileStr);
                    mPresenter.staffLockUserAdd(map);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_lock_user_add;
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        }
    }

    /**
     * Never assigned in this class, so the result sent back by onSuccess carries no extras.
     */
    private Intent intent = null;

    @Override
    public void onSuccess(BaseModel bean) {
        if ("1".equals(bean.getResult())) {
            // Result code 1 is the value StaffLockUserList.onActivityResult checks before it
            // reloads its first page.
            setResult(1, intent);
            showToast(bean.getMsg());
            finish();
        } else {
            showToast(bean.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }

    }
}
