/*
 * Replaces an installed gas meter: the old device number comes from the launch extra "oldDevice",
 * and the new 12-character number is typed by the user. Both are sent together through the
 * presenter. initData closes the screen when no old number was passed. onSuccess shows the server
 * message and closes on result "1"; otherwise it re-enables the submit button.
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
import com.belronor.ui.mvp.LandlordGasmeterChangePresenter;
import com.belronor.ui.mvp.LandlordGasmeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;
import java.util.Map;

public class LandlordGasmeterChange extends BaseActivity<LandlordGasmeterChangePresenter> implements LandlordGasmeterChangeView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    private String newDevice = "";
    /**
     * Filled only by initData and sent unchanged as "oldDevice".
     */
    private String oldDevice = "";
    private Intent intent = null;

    @Override
    protected LandlordGasmeterChangePresenter createPresenter() {
        return new LandlordGasmeterChangePresenter(this);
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
                this.newDevice = tvDevice.getText().toString();

                String text = "";
                Boolean flag = true;
                // The new number is checked by length alone; exactly 12 characters are required.
                if (this.newDevice.length() != 12) {
                    text = getString(R.string.zb_qingshuru12weichangdushebeihao);
                    flag = false;
                }

                if (flag == false) {
                    showToast(text);
                } else {
                    // Stays disabled until onSuccess either closes the screen or restores the
                    // button after a failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("do", "landlordChangeGasmeter");
                    params.put("newDevice", this.newDevice);
                    params.put("oldDevice", this.oldDevice);

                    mPresenter.landlordChangeGasmeter(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        this.oldDevice = intent.getStringExtra("oldDevice");

        // finish() only schedules closing; the method still returns normally.
        if(MyCheck.isNull(this.oldDevice)) finish();
    }

    @Override
    public void onSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // The server message is shown on success as well as on failure.
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_change;
    }

}
