/*
 * Lets staff type a gas meter device number and checks it with the server before installation. The
 * button first checks that the number is exactly 12 characters long. It then disables itself and
 * sends action "staffGasmeterDetail" through the presenter. In onSuccess, a returned uid above
 * zero means the meter is in use: a toast is shown and the button is re-enabled. Otherwise the
 * install screen opens with the device number and nfrom "manual", and this screen finishes. A
 * non-"1" result shows the server message and re-enables the button.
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
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.mvp.StaffGasmeterAddPresenter;
import com.belronor.ui.mvp.StaffGasmeterAddView;

import java.util.HashMap;

/**
 *
 * 员工 燃气表添加
 */

public class StaffGasmeterAdd extends BaseActivity<StaffGasmeterAddPresenter> implements StaffGasmeterAddView,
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
     * Set by checkParams, so both the request and the install screen get the text as it was at
     * click time.
     */
    private String device = "";//设备号
    private Intent intent = null;

    @Override
    protected StaffGasmeterAddPresenter createPresenter() {
        return new StaffGasmeterAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_gasmeter_add;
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
                //判断参数是否合法
                if (!checkParams()) {
                    //不合法直接返回
                    return;
                }
                // The button is disabled and greyed until onSuccess answers. This blocks repeat
                // requests while one is pending.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> map = new HashMap<>();
                //do 对应接口 action
                map.put("do", "staffGasmeterDetail");
                map.put("device", device); //设备号
                mPresenter.staffGasmeterDetail(map);
                break;
        }
    }

    /**
     * Nothing is read from the launch intent. The screen depends only on what the user types.
     */
    @Override
    protected void initData() {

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
        device = tvDevice.getText().toString();
        //效验信息
        if (device.length() != 12) {
            flag = false;
            tip = getString(R.string.zb_qingshuru12weichangdushebeihao);
        }
        if (!flag) {
            showToast(tip);
        }
        return flag;
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> result) {
        if ("1".equals(result.getResult())) {
            //成功

            if (result.getData().getUid() > 0) {
                //表已经被安装
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                tvButton.setEnabled(true);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            } else {
                //跳转到表安装页面
                intent = new Intent(mContext, StaffGasmeterInstall.class);
                intent.putExtra("device", device);
                intent.putExtra("nfrom", "manual");
                startActivityForResult(intent, 1);
                // This screen finishes right after starting the install screen, so the result
                // requested with code 1 never reaches it.
                finish();
            }

        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
