/*
 * Adds an electricity meter for the device id passed in by the caller. initData reads device and
 * nfrom from the intent: it closes the screen when device is missing, and otherwise, unless nfrom
 * is "manual", asks the presenter for the device's details. onSuccess closes the screen if that
 * device already has a user or the query fails. The user then picks a village through
 * StaffVillageList, which returns its id and title to onActivityResult, and submits. Submission is
 * validated, sent via the presenter, and completed in onSaveSuccess.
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
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.StaffAmmeterInstallPresenter;
import com.belronor.ui.mvp.StaffAmmeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 电表安装添加页面
 */

public class StaffAmmeterInstall extends BaseActivity<StaffAmmeterInstallPresenter> implements StaffAmmeterInstallView,View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;

    private Intent intent = null;
    /**
     * Where the device id came from; missing means "scancode", and only "manual" skips the detail
     * lookup.
     */
    private String nfrom = "";
    private String device = "";
    private String villageTitle = "";
    /**
     * Empty until a village is chosen; submission is refused while it stays empty.
     */
    private String villageId = "";

    @Override
    protected StaffAmmeterInstallPresenter createPresenter() {
        return new StaffAmmeterInstallPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_village_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_village_title: // 选择小区
                intent = new Intent(mContext, StaffVillageList.class);
                // Passes the current selection so the village list can start from it; request code
                // 1.
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_button: // 提交
                boolean isPass = true;
                String message = "";
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                // Checks run in order and only the first failing one sets the message: village,
                // then title, then price presence, then price value.
                if (MyCheck.isNull(villageId)) {
                    message = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    isPass = false;
                } else if (MyCheck.isNull(title)) {
                    message = getString(R.string.zb_qingtianxiedianbiaomingcheng);
                    isPass = false;
                } else if (MyCheck.isNull(unitPrice)) {
                    message = getString(R.string.zb_qingtianxiedianjia);
                    isPass = false;
                } else if (parsePrice(unitPrice) < 0.01) {
                    message = getString(R.string.zb_dianjiatianxiebuzhengque);
                    isPass = false;
                }

                if (!isPass) {
                    showToast(message);
                } else {
                    // Disables and greys the button while the request is pending so a second tap
                    // cannot submit twice; onSaveSuccess re-enables it on failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffAmmeterAdd");
                    map.put("device", device);
                    map.put("villageId", villageId);
                    map.put("villageTitle", villageTitle);
                    map.put("title", title);
                    // The price is sent as typed, not the parsed number.
                    map.put("unitPrice", unitPrice);
                    mPresenter.staffAmmeterAdd(map);
                }
                break;
        }
    }

    // 解析电价，无法解析时按 0 处理
    private double parsePrice(String unitPrice) {
        try {
            // Unparsable text gives 0, so it falls below the 0.01 minimum and is rejected rather
            // than throwing.
            return Double.parseDouble(unitPrice);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.staff_ammeter_install;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        nfrom = intent.getStringExtra("nfrom");
        if (nfrom == null) {
            // An absent nfrom counts as "scancode", so the detail lookup runs.
            nfrom = "scancode";
        }

        // 检查设备号
        if (MyCheck.isNull(device)) {
            // Without a device id there is nothing to install, so the screen closes immediately.
            finish();
        } else if (!"manual".equals(nfrom)) { // 手动输入的设备号不查询设备详情
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "staffAmmeterDetail");
            map.put("device", device);
            mPresenter.staffAmmeterDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<AmmeterBean> result) {
        if ("1".equals(result.getResult())) {
            // A uid above 0 means the device is already in use, so installation is refused; with
            // uid 0 the form stays open.
            if (result.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            }
        } else {
            showToast(result.getMsg());
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel result) {
        if ("1".equals(result.getResult())) {
            // On a successful save, the value 0x001 is stored in the cache under "result" before
            // the screen closes.
            MyCache.setParm(mContext, "result", "0x001");
            showToast(result.getMsg());
            finish();
        } else {
            showToast(result.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tests resultCode rather than requestCode, so only a return that set result code 1
        // updates the chosen village.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
