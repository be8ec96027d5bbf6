/*
 * Takes a mobile number for the renter given by the renterId extra and submits it as the tab "2"
 * lock-control setting through UserLockControlPresenter. initData reads renterId and requests the
 * current details, and onSuccess receives them. The submit button validates the number, sends the
 * request and stays disabled until onControlSuccess reports the outcome. A successful submit sets
 * result code 1 and closes the screen.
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
import com.belronor.ui.mvp.UserLockControlPresenter;
import com.belronor.ui.mvp.UserLockControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class UserLockControlFxys extends BaseActivity<UserLockControlPresenter> implements UserLockControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_button)
    Button tvButton;
    private UserLockControlBean data;
    private Intent intent = null;
    /**
     * Set in initData and sent with the submit request, so a submit relies on initData having run
     * first.
     */
    private String renterId = "";

    @Override
    protected UserLockControlPresenter createPresenter() {
        return new UserLockControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        //完成
        tvButton.setText(getString(R.string.zb_wancheng));
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String mobile = tvMobile.getText().toString();
                boolean isAll = true;
                String msg = "";

                // The empty check comes first, so an empty field shows only the fill-in message
                // and never the format message.
                if (MyCheck.isNull(mobile)) {
                    isAll = false;
                    msg = getString(R.string.zb_qingtianxieshoujihaoma);
                } else if (!MyCheck.isMobile(mobile)) {
                    isAll = false;
                    msg = getString(R.string.zb_shoujihaomageshibuzhengque);
                }
                if (!isAll) {
                    showToast(msg);
                } else {
                    // Disabling and greying the button blocks duplicate submits while the request
                    // runs; onControlSuccess restores it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_lightgrey));
                    HashMap<String, String> param = new HashMap<>();
                    param.put("do", "userLockControl");
                    param.put("renterId", renterId);
                    param.put("mobile", mobile);
                    // currTab "2" matches the detail request in initData, so both calls address
                    // the same lock-control tab.
                    param.put("currTab", "2");
                    mPresenter.userLockControlSetting(param);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        renterId = getIntent().getStringExtra("renterId");
        // The screen can't work without a renter, so it closes before any request is sent.
        if (MyCheck.isNull(renterId)) {
            this.finish();
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("do", "userLockControlDetail");
        param.put("renterId", renterId);
        param.put("currTab", "2");
        mPresenter.userLockControlDetail(param);
    }

    @Override
    public void onSuccess(BaseModel<UserLockControlBean> model) {
        if ("1".equals(model.getResult())) {
            data = model.getData();
            setView(data);
        } else {
            showToast(model.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Result code 1 tells the caller the setting succeeded; the message is shown before
            // the screen closes.
            setResult(1, intent);
            showToast(model.getMsg());
            this.finish();
        } else {
            showToast(model.getMsg());
            // On failure the button is re-enabled and its orange colour restored so the user can
            // try again.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(mContext.getResources().getColor(R.color.bg_orange));
        }
    }

    private void setView(UserLockControlBean data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_lock_control_fxys;
    }

}
