/*
 * Replaces the water meter identified by the oldDevice extra with a new 12-character device
 * number. initData closes the screen at once when MyCheck.isNull rejects the old number.
 * Submitting checks the length, disables the button and sends both numbers to the presenter. On a
 * result of "1" the server message is shown and the screen closes. Any other result shows the
 * message and re-enables the button.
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
import com.belronor.ui.mvp.LandlordWatermeterChangePresenter;
import com.belronor.ui.mvp.LandlordWatermeterChangeView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 水表-更换设备
 */
public class LandlordWatermeterChange extends BaseActivity<LandlordWatermeterChangePresenter> implements LandlordWatermeterChangeView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    private String newDevice = "";
    private String oldDevice = "";
    private Intent intent = null;

    @Override
    protected LandlordWatermeterChangePresenter createPresenter() {
        return new LandlordWatermeterChangePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_change;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Read once per initData. The value is sent unchanged as oldDevice in every change
        // request.
        oldDevice = intent.getStringExtra("oldDevice");
        if (MyCheck.isNull(oldDevice)) {
            finish();
        }
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button: {
                boolean flag = true;
                String msg = "";
                newDevice = tvDevice.getText().toString();
                // Same rule as on the add screen: only the length is checked, and it must be
                // exactly 12 characters of any kind.
                if (newDevice.length() != 12) {
                    flag = false;
                    msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
                }
                if (!flag) {
                    showToast(msg);
                } else {
                    // Blocks repeat submissions while the change request is pending. Only the
                    // failure branch of onSuccess turns the button back on, since success closes
                    // the screen.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordChangeWatermeter");
                    map.put("newDevice", newDevice);
                    map.put("oldDevice", oldDevice);
                    mPresenter.landlordChangeWatermeter(map);
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(BaseModel model) {
        // Success and failure both show the server's message. They differ only in closing the
        // screen versus re-enabling the button for another try.
        if ("1".equals(model.getResult())) {
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
