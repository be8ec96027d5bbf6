/*
 * Collects a village, a meter title and a unit price for one device, then submits them as a
 * "landlordAmmeterAdd" request through the presenter. initData reads the device and its origin
 * from the launching intent. Unless the origin is "manual", it first requests
 * "landlordAmmeterDetail", and onSuccess closes the screen when that device's uid is positive or
 * the result is not "1". The village comes back from LandlordVillageList through onActivityResult
 * into villageId and villageTitle, which the submit branch checks and sends. onSaveSuccess either
 * sets a cache flag and closes, or re-enables the submit button.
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
import com.belronor.ui.mvp.LandlordAmmeterInstallPresenter;
import com.belronor.ui.mvp.LandlordAmmeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordAmmeterInstall extends BaseActivity<LandlordAmmeterInstallPresenter> implements
        LandlordAmmeterInstallView, View.OnClickListener {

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
     * Holds the launching intent in initData, then is reused for the village picker intent.
     */
    private Intent intent = null;
    /**
     * villageId stays empty until a village is returned from the picker, and that empty value
     * blocks submission.
     */
    private String nfrom = "",
            device = "", villageTitle = "", villageId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_ammeter_install;
    }

    @Override
    protected LandlordAmmeterInstallPresenter createPresenter() {
        return new LandlordAmmeterInstallPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({ R.id.rlt_back, R.id.tv_button, R.id.tv_village_title })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String unitPrice = tvUnitPrice.getText().toString();
                // The checks run in the order village, title, price, and only the first failing
                // check's message is shown.
                boolean go = true;
                String msg = "";
                if(MyCheck.isNull(villageId)){
                    go = false;
                    msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
                }else if(MyCheck.isNull(title)){
                    go = false;
                    msg = getString(R.string.zb_qingtianxiedianbiaomingcheng);
                }else if(MyCheck.isNull(unitPrice)){
                    go = false;
                    msg = getString(R.string.zb_qingtianxiedianjia);
                }else if(parsePrice(unitPrice)<0.01){
                    go = false;
                    msg = getString(R.string.zb_dianjiatianxiebuzhengque);
                }
                if(!go){
                    showToast(msg);
                    return;
                }
                // Disabling and greying the button stops repeat submissions while the request is
                // pending; onSaveSuccess turns it orange and enables it again on failure.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> addMap = new HashMap<String, String>();
                addMap.put("do", "landlordAmmeterAdd");
                addMap.put("device", device);
                addMap.put("villageId", villageId);
                addMap.put("villageTitle", villageTitle);
                addMap.put("title", title);
                // The price is sent as the text the user typed, not as the parsed double.
                addMap.put("unitPrice", unitPrice);
                mPresenter.landlordAmmeterAdd(addMap);
                break;
            case R.id.tv_village_title:
                intent = new Intent(mContext, LandlordVillageList.class);
                intent.putExtra("villageId", villageId);
                // Request code 1 is not checked on return; onActivityResult accepts any result
                // whose resultCode is 1.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Double.parseDouble accepts surrounding whitespace, and a NumberFormatException maps to the
     * sentinel -1, which falls below the caller's 0.01 minimum.
     */
    private static double parsePrice(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected void initData() {
        intent = getIntent();
        device = intent.getStringExtra("device");
        nfrom = intent.getStringExtra("nfrom");
        // A missing "nfrom" extra is treated as "scancode", so only an explicit "manual" skips the
        // detail lookup.
        if(nfrom==null){
            nfrom = "scancode";
        }
        // Without a device there is nothing to add or look up, so the screen closes at once.
        if(MyCheck.isNull(device)){
            finish();
            return;
        }
        if("manual".equals(nfrom)){
            return;
        }
        HashMap<String, String> detailMap = new HashMap<String, String>();
        detailMap.put("do", "landlordAmmeterDetail");
        detailMap.put("device", device);
        mPresenter.landlordAmmeterDetail(detailMap);
    }

    @Override
    public void onSuccess(BaseModel<AmmeterBean> model) {
        // A "1" result with a uid above 0 marks the device as already in use, so the screen
        // closes; a uid of 0 or less leaves the form open. Any other result closes with the
        // server's message.
        if("1".equals(model.getResult())){
            if(model.getData().getUid()>0){
                showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
                finish();
            }
        }else{
            showToast(model.getMsg());
            finish();
        }
    }

    @Override
    public void onSaveSuccess(BaseModel model) {
        if ("1".equals(model.getResult())) {
            // The "result" flag is written to MyCache only on a successful save, before the screen
            // closes.
            MyCache.setParm(mContext, "result", "0x001");
            showToast(model.getMsg());
            finish();
        }else{
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 updates the village; any other result leaves the earlier selection
        // unchanged.
        if (resultCode == 1) {
            villageId = data.getStringExtra("villageId");
            villageTitle = data.getStringExtra("villageTitle");
            tvVillageTitle.setText(villageTitle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
