/*
 * Edits a village's name, street address and province, city and area selection. initData loads the
 * current values through the presenter, and onSuccess copies the three codes and titles into
 * fields and text views. Each selection row opens SelectCity with a tab number, and
 * onActivityResult stores the code and title chosen for that level. Submitting checks the inputs,
 * disables the button and sends the joined codes and titles; onEditSuccess then either returns
 * result code 1 to the caller and finishes, or re-enables the button.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.VillageBean;
import com.belronor.ui.mvp.LandlordVillageEditPresenter;
import com.belronor.ui.mvp.LandlordVillageEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordVillageEdit extends BaseActivity<LandlordVillageEditPresenter> implements LandlordVillageEditView, View.OnClickListener{
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_button)
    Button tvButton;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_select_province)
    LinearLayout tvSelectProvince;
    @BindView(R.id.tv_select_city)
    LinearLayout tvSelectCity;
    @BindView(R.id.tv_select_area)
    LinearLayout tvSelectArea;

    /**
     * A code of "0" means that level has no selection yet; the titles go with the codes and are
     * sent on submit as the city value.
     */
    private String villageId = "";
    private String provinceCode = "0";
    private String cityCode = "0";
    private String areaCode = "0";
    private String provinceTitle = "";
    private String cityTitle = "";
    private String areaTitle = "";
    /**
     * setResult in onEditSuccess passes whichever intent this field last held: the launching one
     * from initData, or the SelectCity intent from the last picker opened.
     */
    private Intent intent = null;

    @Override
    protected LandlordVillageEditPresenter createPresenter() {
        return new LandlordVillageEditPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rlt_back, R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                String title = tvTitle.getText().toString();
                String address = tvAddress.getText().toString();
                // Both strings are comma-joined in province, city, area order; for example, codes
                // 11, 1101 and 110101 give "11,1101,110101".
                String code = provinceCode + "," + cityCode + "," + areaCode;
                String city = provinceTitle + "," + cityTitle + "," + areaTitle;
                boolean check = true;
                String message = "";
                // Validation stops at the first failure: a missing selection, then an empty title,
                // then an empty address, each with its own toast.
                if ("0".equals(provinceCode) || "0".equals(provinceCode) || "0".equals(areaCode)) {
                    check = false;
                    message = getString(R.string.zb_qingxuanzesuozaishengshiqu);
                } else if (MyCheck.isNull(title)) {
                    check = false;
                    message = getString(R.string.zb_qingshuruxiaoqumingcheng);
                } else if (MyCheck.isNull(address)) {
                    check = false;
                    message = getString(R.string.zb_qingshuruxiaoqusuozaidizhi);
                }
                if (!check) {
                    showToast(message);
                    return;
                }
                // The button is disabled and greyed so that a second tap cannot resend while the
                // request is pending; onEditSuccess restores it on failure.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> params = new HashMap<>();
                params.put("do", "landlordVillageEdit");
                params.put("villageId", villageId);
                params.put("city", city);
                params.put("code", code);
                params.put("title", title);
                params.put("address", address);
                mPresenter.landlordVillageEdit(params);
                break;
            // Choosing a province first resets the city and area codes and their text, because
            // those depend on the province.
            case R.id.tv_select_province:
                cityCode = "0";
                tvCity.setText("");
                areaCode = "0";
                tvArea.setText("");
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "1");
                intent.putExtra("currCode", provinceCode);
                startActivityForResult(intent, 1);
                break;
            // The area is reset before the province check, so even a rejected tap clears it.
            case R.id.tv_select_city:
                areaCode = "0";
                tvArea.setText("");
                // The city list needs the chosen province code, which is passed as "code".
                if ("0".equals(provinceCode)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaishengfei));
                    return;
                }
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "2");
                intent.putExtra("currCode", cityCode);
                intent.putExtra("code", provinceCode);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_area:
                // The area list likewise needs a chosen city, whose code is passed as "code".
                if ("0".equals(cityCode)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaichengshi));
                    return;
                }
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "3");
                intent.putExtra("currCode", areaCode);
                intent.putExtra("code", cityCode);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_village_edit;
    }

    @Override
    protected void initData() {
        // Loads the current values; the reply arrives in onSuccess, which fills the form.
        intent = getIntent();
        villageId = intent.getStringExtra("villageId");
        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordVillageDetail");
        params.put("villageId", villageId);
        mPresenter.landlordVillageDetail(params);
    }

    @Override
    public void onSuccess(BaseModel<VillageBean> bean) {
        if ("1".equals(bean.getResult())) {
            // The code and city lists are read at indexes 0 to 2 as province, city and area, so
            // both must hold at least three entries.
            provinceCode = bean.getData().getCode().get(0);
            cityCode = bean.getData().getCode().get(1);
            areaCode = bean.getData().getCode().get(2);
            provinceTitle = bean.getData().getCity().get(0);
            cityTitle = bean.getData().getCity().get(1);
            areaTitle = bean.getData().getCity().get(2);

            tvProvince.setText(provinceTitle);
            tvCity.setText(cityTitle);
            tvArea.setText(areaTitle);

            tvTitle.setText(bean.getData().getTitle());
            tvAddress.setText(bean.getData().getAddress());
        }else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel bean) {
        if ("1".equals(bean.getResult())) {
            // Result code 1 is what the detail screen's onActivityResult checks before it reloads
            // the village.
            setResult(1, intent);
            showToast(bean.getMsg());
            finish();
        }else {
            showToast(bean.getMsg());
            tvButton.setEnabled(true);
            // Restores the orange background that goes with the enabled state.
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            // SelectCity must send currTab back to pick the level to store, because a switch on a
            // null String throws NullPointerException.
            switch (data.getStringExtra("currTab")) {
                case "1":
                    provinceCode = data.getStringExtra("provinceCode");
                    provinceTitle = data.getStringExtra("provinceTitle");
                    tvProvince.setText(provinceTitle);
                    break;
                case "2":
                    cityCode = data.getStringExtra("cityCode");
                    cityTitle = data.getStringExtra("cityTitle");
                    tvCity.setText(cityTitle);
                    break;
                case "3":
                    areaCode = data.getStringExtra("areaCode");
                    areaTitle = data.getStringExtra("areaTitle");
                    tvArea.setText(areaTitle);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
