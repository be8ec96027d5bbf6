/*
 * Takes a device number typed by staff, checks that it is 12 characters long, and asks the server
 * for that meter's details. A meter whose uid is above zero is refused. Otherwise
 * StaffWatermeterInstall opens with the number and this screen closes. The button is disabled
 * while the request runs and re-enabled on each outcome that keeps the screen open.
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
import com.belronor.ui.mvp.StaffWatermeterAddPresenter;
import com.belronor.ui.mvp.StaffWatermeterAddView;

import java.util.HashMap;

public class StaffWatermeterAdd extends BaseActivity<StaffWatermeterAddPresenter> implements StaffWatermeterAddView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_device)
    EditText tvDevice;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Stored when the button is clicked, so onSuccess passes on the exact number that was checked.
     */
    private String device = "";
    private Intent intent = null;

    @Override
    protected StaffWatermeterAddPresenter createPresenter() {
        return new StaffWatermeterAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_watermeter_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                boolean ok = true;
                String errCon = "";
                device = tvDevice.getText().toString();

                // Only the length is checked. For example, 11 or 13 characters are rejected and
                // the characters themselves are not validated.
                if (device.length() != 12) {
                    ok = false;
                    errCon = getString(R.string.zb_qingshuru12weichangdushebeihao);
                }

                if (!ok) {
                    showToast(errCon);
                } else {
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffWatermeterDetail");
                    map.put("device", device);
                    mPresenter.staffWatermeterDetail(map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // A uid above zero stops the flow and re-enables the button for another number. Zero
            // or less continues to the install screen.
            if (baseModel.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                tvButton.setEnabled(true);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
            } else {
                // The number goes on with nfrom "manual". This screen finishes right after
                // starting the install screen and defines no onActivityResult, so any result from
                // it is not handled here.
                intent = new Intent(mContext, StaffWatermeterInstall.class);
                intent.putExtra("device", device);
                intent.putExtra("nfrom", "manual");
                startActivityForResult(intent, 1);
                finish();
            }
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }
}
