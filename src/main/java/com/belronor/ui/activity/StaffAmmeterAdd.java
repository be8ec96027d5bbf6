/*
 * Takes a device number typed by the user, checks that it is 12 characters long and asks the
 * presenter for that device's details. onSuccess either reports that the device is in use and
 * re-enables the button, or opens StaffAmmeterInstall with the device and "manual" as the nfrom
 * extra and closes this screen. The button stays disabled while a request is pending and is
 * re-enabled on each outcome that keeps the screen open.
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
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.StaffAmmeterAddPresenter;
import com.belronor.ui.mvp.StaffAmmeterAddView;

import java.util.HashMap;

public class StaffAmmeterAdd extends BaseActivity<StaffAmmeterAddPresenter> implements StaffAmmeterAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    private String device = "";
    private Intent intent = null;

    @Override
    protected StaffAmmeterAddPresenter createPresenter() {
        return new StaffAmmeterAddPresenter(this);
    }


    @Override
    protected void initView() {

        rltBack.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_ammeter_add;
    }



    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.tv_button:

                boolean verification = true;
                String msg = "";

                device = tvDevice.getText().toString();

                // Only the length is checked, so any 12 characters pass.
                if (device.length() != 12) {
                    verification = false;
                    msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
                }

                if (!verification) {
                    this.showToast(msg);
                    return;
                }

                // Disabled and greyed out so the request cannot be sent again while it is pending.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                HashMap<String, String> params = new HashMap<>();

                params.put("do", "staffAmmeterDetail");
                params.put("device", device);

                mPresenter.staffAmmeterDetail(params);


                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterBean> result) {

        if ("1".equals(result.getResult())) {
            // A positive uid shows the in-use message and keeps the user on this screen to try
            // another device.
            if (result.getData().getUid() > 0) {
                this.showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));

                tvButton.setEnabled(true);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

            } else {
                intent = new Intent(mContext, StaffAmmeterInstall.class);
                intent.putExtra("device", device);
                intent.putExtra("nfrom", "manual");
                // Request code 1; finish() then closes this screen right after the install screen
                // starts.
                startActivityForResult(intent, 1);
                finish();
            }
        } else {
            // A failed result shows the message and restores the button so the user can retry.
            this.showToast(result.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));

        }
    }


    @Override
    protected void initData() {

    }

}
