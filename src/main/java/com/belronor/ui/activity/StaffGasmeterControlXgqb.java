/*
 * Edits the settings of one gas meter device. initData reads the device extra and asks the
 * presenter for its details, and onSuccess fills the views and keeps the village id and title. The
 * submit button sends the village, title and unit price back through the presenter. Tapping the
 * village title opens StaffVillageList for a result, and that result replaces the kept village.
 * The submit button stays disabled while a save is pending and is enabled again only if the server
 * reports failure; success finishes the screen with result code 1.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.mvp.StaffGasmeterControlPresenter;
import com.belronor.ui.mvp.StaffGasmeterControlView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffGasmeterControlXgqb extends BaseActivity<StaffGasmeterControlPresenter> implements StaffGasmeterControlView, View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_village_title)
    TextView tvvillageTitle;
    @BindView(R.id.tv_unit)
    LinearLayout tvUnit;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private GasmeterControlBean data;
    /**
     * Holds the Intent from the last village-list launch and is null until then; onControlSuccess
     * passes it to setResult as it is.
     */
    private Intent intent = null;
    private String device = "";
    /**
     * villageId and villageTitle start empty, are filled by setView from the server and can be
     * replaced in onActivityResult; submit sends whatever they hold at that moment.
     */
    private String villageTitle = "";
    private String villageId = "";

    @Override
    protected StaffGasmeterControlPresenter createPresenter() {
        return new StaffGasmeterControlPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_gasmeter_control_xgqb;
    }

    @OnClick({R.id.rlt_back, R.id.tv_village_title, R.id.tv_button})
    @Override
    public void onClick(View view) {
        String message = "";
        boolean complete = true;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_village_title:
                intent = new Intent(mContext, StaffVillageList.class);
                intent.putExtra("villageId", villageId);
                // Request code 1 is passed, but onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                // The checks run in order and stop at the first failure, so only one message is
                // shown, and the village is checked before the text fields.
                if (MyCheck.isNull(villageId)) {
                    message = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    complete = false;
                } else if (MyCheck.isNull(title)) {
                    message = getString(R.string.zb_qingtianxieqibiaomingcheng);
                    complete = false;
                } else if (MyCheck.isNull(unitPrice)) {
                    message = getString(R.string.zb_qingtianxieqijia);
                    complete = false;
                } else if (!MyCheck.isNumber(unitPrice) || Double.parseDouble(unitPrice) < 0.01) {
                    message = getString(R.string.zb_qijiatianxiebuzhengque);
                    complete = false;
                }
                if (!complete) {
                    showToast(message);
                } else {
                    // Disabling and greying the button keeps it from being tapped again while the
                    // request runs; onControlSuccess restores it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "staffGasmeterControl");
                    params.put("currTab", "3");
                    params.put("device", device);
                    params.put("villageId", villageId);
                    params.put("villageTitle", villageTitle);
                    params.put("title", title);
                    params.put("unitPrice", unitPrice);
                    mPresenter.staffGasmeterControlSetting(params);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        device = getIntent().getStringExtra("device");
        // Without a device there is nothing to load, so the screen closes right away and no
        // request is made.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("do", "staffGasmeterControlDetail");
            params.put("device", device);
            params.put("currTab", "3");
            mPresenter.staffGasmeterControlDetail(params);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterControlBean> baseModel) {
        // Only a result of "1" counts as success, which is the same rule onControlSuccess uses.
        if ("1".equals(baseModel.getResult())) {
            data = baseModel.getData();
            setView(data);
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onControlSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // Re-enabling the button in orange undoes the grey disabled state set on submit, so
            // the user can retry.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private void setView(GasmeterControlBean data) {
        // Loading the details also sets the village fields that submit sends, so an untouched
        // screen resubmits the server's own village.
        villageId = data.getvillageId();
        villageTitle = data.getVillageTitle();
        tvIdno.setText(data.getIdno());
        tvDevice.setText(data.getDevice());
        tvvillageTitle.setText(data.getVillageTitle());
        tvTitle.setText(data.getTitle());
        tvUnitPrice.setText(data.getUnitPrice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the picker is handled, whatever the request code; the returned
        // Intent supplies villageId and villageTitle.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvvillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
