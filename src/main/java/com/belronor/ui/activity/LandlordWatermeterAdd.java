/*
 * Takes a 12-character device number for a new water meter and asks the server for that device's
 * details before allowing installation. The submit button is disabled while the query is pending.
 * If the reply shows a uid above zero, a message is shown and the button is re-enabled. Otherwise
 * the install screen is opened with the device and a "manual" source, and this screen closes. A
 * failed reply shows the server message and re-enables the button.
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
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.LandlordWatermeterAddPresenter;
import com.belronor.ui.mvp.LandlordWatermeterAddView;

import java.util.HashMap;

/**
 * 水表-添加设备
 */
public class LandlordWatermeterAdd extends BaseActivity<LandlordWatermeterAddPresenter> implements LandlordWatermeterAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Kept in a field so onSuccess can forward the same number that was queried, even if the box
     * has been edited in the meantime.
     */
    private String device = "";
    private Intent intent = null;

    @Override
    protected LandlordWatermeterAddPresenter createPresenter() {
        return new LandlordWatermeterAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_add;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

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
                device = tvDevice.getText().toString();
                // Only the length is checked, counting any characters. Exactly 12 passes, so 11 or
                // 13 characters show the prompt and no request is sent.
                if (device.length() != 12) {
                    flag = false;
                    msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
                }
                if (!flag) {
                    showToast(msg);
                } else {
                    // Disabled and greyed out until a reply comes back, so repeated taps cannot
                    // send several queries. Both non-launch branches of onSuccess restore it.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "landlordWatermeterDetail");
                    map.put("device", device);
                    mPresenter.landlordWatermeterDetail(map);
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> model) {
        if ("1".equals(model.getResult())) {
            // A uid above zero is treated as the device already being used, and the flow stops
            // here.
            if (model.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));

                tvButton.setEnabled(true);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            } else {
                intent = new Intent(mContext, LandlordWatermeterInstall.class);
                intent.putExtra("device", device);
                intent.putExtra("nfrom", "manual");
                startActivityForResult(intent, 1);
                // Finishes right after starting the install screen with request code 1, so this
                // activity does not stay around to receive that result.
                finish();
            }
        } else {
            showToast(model.getMsg());

            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

}
