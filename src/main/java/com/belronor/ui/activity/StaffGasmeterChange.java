/*
 * Replaces an installed gas meter with a new one. The old device number comes from the "oldDevice"
 * launch extra, and the screen finishes if MyCheck.isNull reports it. The new number is typed in
 * and must be exactly 12 characters long. The button then disables itself and sends action
 * "staffChangeGasmeter" with both numbers. On success the message is shown and the screen closes.
 * On failure the message is shown and the button is re-enabled.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.StaffGasmeterChangePresenter;
import com.belronor.ui.mvp.StaffGasmeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 *
 * 员工 燃气表更换
 */

public class StaffGasmeterChange extends BaseActivity<StaffGasmeterChangePresenter> implements StaffGasmeterChangeView,
        View.OnClickListener {

    /* 头部控件 */
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    /* 控件 */
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Filled by checkParams from the text field each time the button is pressed.
     */
    private String newDevice = "";//新燃气表
    /**
     * Taken from the launch extra "oldDevice" and sent unchanged with every request.
     */
    private String oldDevice = "";//旧燃气表
    private Intent intent = null;

    @Override
    protected StaffGasmeterChangePresenter createPresenter() {
        return new StaffGasmeterChangePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_change;
    }

    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        //获取页面带参
        intent = getIntent();
        oldDevice = intent.getStringExtra("oldDevice");

        //判断参数值
        if (MyCheck.isNull(oldDevice)) {
            // finish() does not end this method. Nothing else runs after it here, so the screen
            // simply closes.
            finish();
        }
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                //判断参数是否合法
                if (!checkParams()) {
                    //不合法直接返回
                    return;
                }
                // The button stays disabled and grey until onSuccess replies. Only the failure
                // path turns it back to orange.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> map = new HashMap<>();
                //do 对应接口 action
                map.put("do", "staffChangeGasmeter");
                map.put("newDevice", newDevice); // 新燃气表
                map.put("oldDevice", oldDevice); // 旧燃气表
                mPresenter.staffChangeGasmeter(map);
                break;
        }
    }

    /**
     * 判断参数是否合法
     *
     * @return true为合法，false不合法
     */
    private boolean checkParams() {
        //初始化
        boolean flag = true;
        String tip = "";
        newDevice = tvDevice.getText().toString();
        //效验信息
        if (newDevice.length() != 12) {
            flag = false;
            tip = getString(R.string.zb_qingshuru12weichangdushebeihao);
        }
        if (!flag) {
            showToast(tip);
        }
        return flag;
    }


    @Override
    public void onSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            //成功
            showToast(result.getMsg());
            // No result code is set before finishing, so the caller receives none from this
            // screen.
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
