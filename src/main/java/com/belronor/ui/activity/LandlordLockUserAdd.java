/*
 * Collects a mobile number and asks the presenter to grant lock access to that number for the
 * house given in the "houseId" extra. initData closes the screen when the extra is missing. The
 * Submit tap validates the number, greys the button and sends the request. onSuccess then either
 * returns result code 1 and closes, or re-enables the button. LandlordLockUserList starts this
 * screen for a result and reloads its list when it gets code 1.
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
import com.belronor.ui.mvp.LandlordLockUserAddPresenter;
import com.belronor.ui.mvp.LandlordLockUserAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 添加授权
 */
public class LandlordLockUserAdd extends BaseActivity<LandlordLockUserAddPresenter> implements LandlordLockUserAddView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_button)
    Button tvButton;

    private UserLockControlBean data;
    /**
     * Never assigned a value, so setResult passes null and the caller receives only the result
     * code.
     */
    private Intent intent = null;
    private String houseId = "";

    @Override
    protected LandlordLockUserAddPresenter createPresenter() {
        return new LandlordLockUserAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_lock_user_add;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String mobile = tvMobile.getText().toString();
                String message = "";
                // Only a number that passes MyCheck.isMobile sets state to 1. An empty field and a
                // badly formed number each get their own toast.
                int state = 0;
                if (MyCheck.isNull(mobile)) {
                    state = 0;
                    message = getString(R.string.zb_qingtianxieshoujihaoma);
                } else if (MyCheck.isMobile(mobile)) {
                    state = 1;
                } else {
                    state = 0;
                    message = getString(R.string.zb_shoujihaomageshibuzhengque);
                }
                if (state == 0) {
                    showToast(message);
                } else {
                    // The button is greyed and disabled for the duration of the request. onSuccess
                    // re-enables it only when the server reports a failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordLockUserAdd");
                    map.put("houseId", houseId);
                    map.put("mobile", mobile);
                    mPresenter.landlordLockUserAdd(map);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        houseId = getIntent().getStringExtra("houseId");
        if (MyCheck.isNull(houseId)) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel value) {
        if ("1".equals(value.getResult())) {
            // Code 1 is the value LandlordLockUserList checks before it reloads from page 1.
            setResult(1, intent);
            showToast(value.getMsg());
            finish();
        } else {
            showToast(value.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }
}
