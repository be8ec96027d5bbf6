/*
 * Checks a gas-meter device number typed by the user and, if the server reports it free, hands it
 * to the install screen. onClick requires exactly 12 characters, disables and greys the button,
 * and asks the presenter for the device's detail. onSuccess either restores the button, when the
 * device is in use or the request failed, or opens LandlordGasmeterInstall with the device and
 * nfrom "manual" and closes this screen.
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
import com.belronor.ui.mvp.LandlordGasmeterAddPresenter;
import com.belronor.ui.mvp.LandlordGasmeterAddView;

import java.util.HashMap;
import java.util.Map;

public class LandlordGasmeterAdd extends BaseActivity<LandlordGasmeterAddPresenter> implements LandlordGasmeterAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Holds the number last submitted, so onSuccess passes the same value to the install screen.
     */
    private String device = "";
    private Intent intent = null;

    @Override
    protected LandlordGasmeterAddPresenter createPresenter() {
        return new LandlordGasmeterAddPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back: //end
                finish();
                break;
            case R.id.tv_button:
                this.device = tvDevice.getText().toString();

                String text = "";
                Boolean flag = true;
                // Only the length is checked. For example, an 11-character entry is rejected with
                // a toast, while any 12 characters pass, letters included.
                if (this.device.length() != 12) {
                    text = getString(R.string.zb_qingshuru12weichangdushebeihao);
                    flag = false;
                }

                if (flag == false) {
                    showToast(text);
                } else {
                    // The disabled button blocks repeat submits while a request is pending; every
                    // non-success path in onSuccess turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("do", "landlordGasmeterDetail");
                    params.put("device", this.device);

                    mPresenter.landlordGasmeterDetail(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> model) {
        if ("1".equals(model.getResult())) {
            //判断是否在使用中
            if(model.getData().getUid() > 0){
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));

                // The button is re-enabled and turned orange again so another number can be tried.
                tvButton.setEnabled(true);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            }else{
                //未在使用中，跳转安装
                intent = new Intent(mContext, LandlordGasmeterInstall.class);
                intent.putExtra("device", this.device);
                intent.putExtra("nfrom", "manual");
                // Because this screen finishes right after, nothing here receives the install
                // screen's result.
                startActivityForResult(intent, 1);

                finish();
            }
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_add;
    }

}
