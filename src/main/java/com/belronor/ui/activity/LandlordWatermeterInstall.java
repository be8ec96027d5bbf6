/*
 * Registers a water meter, identified by the device extra, for a landlord under a chosen village,
 * name and unit price. initData leaves when no device is given. Unless the entry is "manual", it
 * asks the presenter for the device's detail, and onSuccess closes the screen if the device
 * already has a uid or the lookup is refused. The village comes back from LandlordVillageList
 * through onActivityResult. The save button checks the fields in a fixed order, locks itself, and
 * sends landlordWatermeterAdd. onSaveSuccess either stores a "result" entry and closes the screen,
 * or unlocks the button for another try.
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
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.mvp.LandlordWatermeterInstallPresenter;
import com.belronor.ui.mvp.LandlordWatermeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordWatermeterInstall extends BaseActivity<LandlordWatermeterInstallPresenter> implements LandlordWatermeterInstallView {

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

    private Intent intent = null;
    /**
     * Entry mode from the launching intent; a missing extra defaults to "scancode".
     */
    private String nfrom = ""; //入口
    private String device = "";
    private String villageTitle = "";
    /**
     * Stays empty until a village is picked, and the save check rejects an empty id, so saving
     * requires a visit to the village list first.
     */
    private String villageId = "";

    @Override
    protected LandlordWatermeterInstallPresenter createPresenter() {
        return new LandlordWatermeterInstallPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

        rltBack.setOnClickListener(new myOnClickListener());
        // The village title view opens the picker; tvSelectVillage gets no listener here.
        tvVillageTitle.setOnClickListener(new myOnClickListener());
        tvButton.setOnClickListener(new myOnClickListener());
    }

    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        nfrom = intent.getStringExtra("nfrom");
        if (nfrom == null) {
            nfrom = "scancode";
        }

        // Without a device id there is nothing to register, so the screen closes before any
        // request.
        if (MyCheck.isNull(device)) {
            finish();
        } else {
            // The "manual" entry sends no detail request; any other entry, including the default,
            // checks the device first.
            if ("manual".equals(nfrom)) {//手动安装
            } else {//扫码安装
                HashMap<String, String> map = new HashMap<>();
                map.put("do", "landlordWatermeterDetail");
                map.put("device", device);
                mPresenter.landlordWatermeterDetail(map);
            }
        }
    }

    @Override
    public void onSuccess(BaseModel<WatermeterBean> model) {
        if ("1".equals(model.getResult())) {
            // A uid above 0 closes the screen with zb_cishebeizhengzaishiyongzhong; a uid of 0 or
            // less leaves the form open for entry.
            if (model.getData().getUid() > 0) {
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            }
        } else {
            showToast(model.getMsg());
            finish();
        }
    }


    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // Stores a "result" entry through MyCache before closing the screen.
            MyCache.setParm(mContext, "result", "0x001");
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            // Unlocks and recolours the button that the save click locked, so a refused save can
            // be retried.
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    private class myOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rlt_back:
                    finish();
                    break;
                case R.id.tv_button:
                    boolean finish = true;
                    String title = tvTitle.getText().toString();
                    String unitPrice = tvUnitPrice.getText().toString();
                    String tip = "";

                    // Checks run in order and only the first problem is shown: village, then name,
                    // then price present, then price of at least 0.01.
                    if (MyCheck.isNull(villageId)) {
                        tip = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                        finish = false;
                    } else if (MyCheck.isNull(title)) {
                        tip = getString(R.string.zb_qingtianxieshuibiaomingcheng);
                        finish = false;
                    } else if (MyCheck.isNull(unitPrice)) {
                        tip = getString(R.string.zb_qingtianxieshuijia);
                        finish = false;
                    } else if (parsePrice(unitPrice) < 0.01) {
                        tip = getString(R.string.zb_shuijiatianxiebuzhengque);
                        finish = false;
                    }

                    if (!finish) {
                        showToast(tip);
                    } else {
                        // The button stays disabled and grey until onSaveSuccess, which blocks
                        // repeat submits while the request runs.
                        tvButton.setEnabled(false);
                        tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                        HashMap<String, String> map = new HashMap<>();
                        map.put("do", "landlordWatermeterAdd");
                        map.put("device", device);
                        map.put("villageId", villageId);
                        map.put("villageTitle", villageTitle);
                        map.put("title", title);
                        // The price goes out as the typed text, not as the parsed number.
                        map.put("unitPrice", unitPrice);
                        mPresenter.landlordWatermeterAdd(map);
                    }

                    break;
                case R.id.tv_village_title:
                    intent = new Intent(mContext, LandlordVillageList.class);
                    intent.putExtra("villageId", villageId);
                    // Request code 1; onActivityResult checks only the result code, not this
                    // value.
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }

        //无法解析的水价按0处理
        private double parsePrice(String price) {
            try {
                return Double.parseDouble(price);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 is what the village list is expected to return with the chosen id and
        // title in its extras.
        if (resultCode == 1) {//选择小区后回调

            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_watermeter_install;
    }
}
