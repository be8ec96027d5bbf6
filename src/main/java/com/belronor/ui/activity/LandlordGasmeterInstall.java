/*
 * Screen for registering a new gas meter: it reads the device and nfrom extras and, unless nfrom
 * is "manual", asks LandlordGasmeterInstallPresenter whether the device is already in use. It
 * closes when the device is missing, in use, or its lookup fails. The user picks a village through
 * LandlordVillageList, whose result fills villageId and villageTitle, then enters a meter name and
 * unit price. Submit checks these fields in order and, if all pass, disables the button and posts
 * landlordGasmeterAdd; onSaveSuccess either finishes or turns the button back on.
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

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.mvp.LandlordGasmeterInstallPresenter;
import com.belronor.ui.mvp.LandlordGasmeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * 填写气表信息（安装新气表）
 */
public class LandlordGasmeterInstall extends BaseActivity<LandlordGasmeterInstallPresenter> implements LandlordGasmeterInstallView {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_village_title)
    TextView tvVillageTitle;
    @BindView(R.id.tv_select_village)
    LinearLayout tvSelectVillage;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.tv_unit_price)
    EditText tvUnitPrice;
    @BindView(R.id.tv_button)
    Button tvButton;

    /**
     * Holds the incoming intent in initData and is later reused for the intent that opens the
     * village picker.
     */
    private Intent intent = null;
    /**
     * villageId and villageTitle stay empty until the village picker returns; an empty villageId
     * blocks submission.
     */
    private String nfrom = "", device = "", villageTitle = "", villageId = "";

    @Override
    protected LandlordGasmeterInstallPresenter createPresenter() {
        return new LandlordGasmeterInstallPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
        rltBack.setOnClickListener(new myOnClickListener());
        tvVillageTitle.setOnClickListener(new myOnClickListener());
        tvButton.setOnClickListener(new myOnClickListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_gasmeter_install;
    }

    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        nfrom = intent.getStringExtra("nfrom");
        // A missing nfrom is treated as "scancode", so the in-use check below runs by default.
        if (nfrom == null) {
            nfrom = "scancode";
        }

        // Without a device there is nothing to register, so the screen closes; the "manual" entry
        // skips the detail lookup.
        if (MyCheck.isNull(device)) {
            finish();
        } else if (!"manual".equals(nfrom)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("do", "landlordGasmeterDetail");
            map.put("device", device);

            mPresenter.landlordGasmeterDetail(map);
        }
    }

    @Override
    public void onSuccess(BaseModel<GasmeterBean> baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // A uid above 0 means the device is already assigned, so the in-use toast shows and
            // the screen closes.
            if (baseModel.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            }
        } else {
            showToast(baseModel.getMsg());
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // On a successful save, "0x001" is stored under the key "result" through MyCache
            // before the screen finishes.
            MyCache.setParm(mContext, "result", "0x001");
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            // Restores the button that was disabled and greyed on submit, so the user can correct
            // the input and try again.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 carries a chosen village; any other code leaves the current selection
        // unchanged.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Unparsable input counts as an invalid price
    private static double parsePrice(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_village_title:
                    // The current villageId is passed to the picker, and request code 1 is used to
                    // receive the choice.
                    intent = new Intent(mContext, LandlordVillageList.class);
                    intent.putExtra("villageId", villageId);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.tv_button:
                    String title = tvTitle.getText().toString(), unitPrice = tvUnitPrice.getText().toString(), tips = "";
                    boolean result = true;
                    // Checks run in order and only the first failure is shown: village, then meter
                    // name, then unit price.
                    if (MyCheck.isNull(villageId)) {
                        result = false;
                        tips = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                    } else if (MyCheck.isNull(title)) {
                        result = false;
                        tips = getString(R.string.zb_qingtianxieqibiaomingcheng);
                    } else if (MyCheck.isNull(unitPrice)) {
                        result = false;
                        tips = getString(R.string.zb_qingtianxieqijia);
                    } else if (parsePrice(unitPrice) < 0.01) {
                        result = false;
                        tips = getString(R.string.zb_qijiatianxiebuzhengque);
                    }
                    if (!result) {
                        showToast(tips);
                    } else {
                        // Disabled and greyed while the request runs, to block a duplicate
                        // submission; onSaveSuccess restores it on failure.
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordGasmeterAdd");
                        map.put("device", device);
                        map.put("villageId", villageId);
                        map.put("villageTitle", villageTitle);
                        map.put("title", title);
                        // The unit price is sent as the typed text, not as the parsed number.
                        map.put("unitPrice", unitPrice);

                        mPresenter.landlordGasmeterAdd(map);
                    }
                    break;
            }
        }
    }
}
