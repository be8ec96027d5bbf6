/*
 * Registers a water meter for the device id passed in the starting intent. initData closes the
 * screen when no device is given. Unless nfrom is "manual", it first fetches the device's details,
 * and onSuccess closes the screen if the meter already has a uid above zero or the lookup is
 * refused. Tapping the village title opens StaffVillageList, and onActivityResult stores the
 * chosen village id and title. Submit checks village, name and price in that order, then disables
 * the button and sends the add request. onSaveSuccess either writes a cache entry and closes or
 * re-enables the button for another try.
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
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.StaffWatermeterInstallPresenter;
import com.belronor.ui.mvp.StaffWatermeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * Description：员工注册新水表
 */

public class StaffWatermeterInstall extends BaseActivity<StaffWatermeterInstallPresenter> implements StaffWatermeterInstallView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;

    /**
     * Holds the starting intent in initData and is later reused for the village picker intent.
     */
    private Intent intent = null;
    /**
     * Null in the intent becomes "scancode", so only an explicit "manual" skips the detail lookup.
     */
    private String nfrom = "";
    private String device = "";
    private String villageTitle = "";
    /**
     * Empty until the village picker returns; submit is blocked while it is empty.
     */
    private String villageId = "";

    @Override
    protected StaffWatermeterInstallPresenter createPresenter() {
        return new StaffWatermeterInstallPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_watermeter_install;
    }


    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

        intent = getIntent();
        device = intent.getStringExtra("device");
        nfrom = intent.getStringExtra("nfrom");
        if (nfrom == null) nfrom = "scancode";
        // Without a device id there is nothing to register, so the screen closes before any
        // request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            if (!"manual".equals(nfrom)) {
                //访问水表信息
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "staffWatermeterDetail");
                map.put("device", device);
                mPresenter.staffWatermeterDetail(map);
            }
        }

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_button, R.id.tv_village_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            //选择小区
            case R.id.tv_village_title:
                intent = new Intent(mContext, StaffVillageList.class);
                // The current villageId (empty before the first choice) goes to the picker. The
                // request code is 1, but onActivityResult switches on the result code.
                intent.putExtra("villageId", villageId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                String msg = "";
                boolean isPass = true;
                // Checks run in order and only the first failure's message is shown. With no
                // village and no name, only the village message appears.
                if (MyCheck.isNull(villageId)) {
                    isPass = false;
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                } else if (MyCheck.isNull(title)) {
                    isPass = false;
                    msg = getString(R.string.zb_qingtianxieshuibiaomingcheng);
                } else if (MyCheck.isNull(unitPrice)) {
                    isPass = false;
                    msg = getString(R.string.zb_qingtianxieshuijia);
                } else if (parsePrice(unitPrice) < 0.01) {
                    isPass = false;
                    msg = getString(R.string.zb_shuijiatianxiebuzhengque);
                }
                if (!isPass) {
                    showToast(msg);
                } else {
                    //防止多次重复点击
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    //提交水表信息
                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffWatermeterAdd");
                    map.put("device", device);
                    map.put("villageId", villageId);
                    map.put("villageTitle", villageTitle);
                    map.put("title", title);
                    // The price is sent as the typed text, not as the parsed double.
                    map.put("unitPrice", unitPrice);
                    mPresenter.staffWatermeterAdd(map);
                }
                break;
        }
    }

    /**
     * Returns -1 for text that Double.parseDouble rejects, which always falls below the 0.01 limit
     * the caller checks.
     */
    private static double parsePrice(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> data) {
        if ("1".equals(data.getResult())) {
            //设备已被使用
            if (data.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            }
        } else {
            // A refused lookup also closes the screen, after showing the server's message.
            showToast(data.getMsg());
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel data) {
        if ("1".equals(data.getResult())) {
            //写入缓存
            MyCache.setParm(mContext, "result", "0x001");
            showToast(data.getMsg());
            finish();
        } else {
            showToast(data.getMsg());
            // A refused save restores the button's enabled state and its bg_orange color, so the
            // user can correct the form and submit again.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with code 1 sets both village fields from the returned intent; other codes
        // leave the current choice unchanged.
        switch (resultCode) {
            //选择小区返回值
            case 1:
                villageId = data.getStringExtra("villageId");
                villageTitle = data.getStringExtra("villageTitle");
                tvVillageTitle.setText(villageTitle);
                break;
        }
        // BaseActivity's handling runs after the village fields are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
