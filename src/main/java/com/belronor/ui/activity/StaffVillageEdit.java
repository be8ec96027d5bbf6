/*
 * Loads one village by its id, lets staff change its province, city and area through the
 * SelectCity screen along with its title and address, and submits the edit. initData sends a
 * staffVillageDetail request through the presenter, and onSuccess fills the three code and title
 * pairs and the text views. Each region pick opens SelectCity for a result, and onActivityResult
 * stores the returned code and title for the level it reports. Submitting checks the input and
 * disables the button; onEditSuccess then either closes the screen with result 1 or re-enables the
 * button.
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
import com.belronor.ui.mvp.StaffVillageEditPresenter;
import com.belronor.ui.mvp.StaffVillageEditView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;
import java.util.List;

public class StaffVillageEdit extends BaseActivity<StaffVillageEditPresenter> implements StaffVillageEditView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_province)
    LinearLayout tvSelectProvince;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_select_city)
    LinearLayout tvSelectCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_select_area)
    LinearLayout tvSelectArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_button)
    Button tvButton;
    private String villageId = "";
    /**
     * "0" marks a level that has not been chosen yet. The city and area pickers and the submit
     * check compare against it, so a real code must never be "0".
     */
    private String provinceCode = "0";
    private String cityCode = "0";
    private String areaCode = "0";
    /**
     * Region names that are joined into the "city" field on submit. They are filled by onSuccess
     * and by each picker result.
     */
    private String provinceTitle = "";
    private String cityTitle = "";
    private String areaTitle = "";
    /**
     * Holds the launching intent after initData and is then replaced by each picker intent.
     * onEditSuccess passes whichever intent was stored last as the result data.
     */
    private Intent intent = null;

    @Override
    protected StaffVillageEditPresenter createPresenter() {
        return new StaffVillageEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_edit;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // If the extra is absent, this is null and goes into the request map unchanged.
        villageId = intent.getStringExtra("villageId");

        HashMap<String, String> map = new HashMap<>();
        map.put("do", "staffVillageDetail");
        map.put("villageId", villageId);
        mPresenter.staffVillageDetail(map);
    }

    @OnClick({R.id.rlt_back, R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_province:
                // A new province clears city and area first, so a child code of the old province
                // cannot be submitted under the new one. The picker gets the current code as
                // currCode.
                cityCode = "0";
                tvCity.setText("");
                areaCode = "0";
                tvArea.setText("");
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "1");
                intent.putExtra("currCode", provinceCode);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_city:
                // Changing the city clears only the area. The city picker needs the province as
                // its "code" extra, so it refuses to open while the province is still "0".
                areaCode = "0";
                tvArea.setText("");
                if ("0".equals(provinceCode)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaishengfei));
                } else {
                    intent = new Intent(mContext, SelectCity.class);
                    intent.putExtra("currTab", "2");
                    intent.putExtra("currCode", cityCode);
                    intent.putExtra("code", provinceCode);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_select_area:
                // Only cityCode is checked here. Picking a province always resets cityCode to "0",
                // so a set city implies a set province.
                if ("0".equals(cityCode)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaichengshi));
                } else {
                    intent = new Intent(mContext, SelectCity.class);
                    intent.putExtra("currTab", "3");
                    intent.putExtra("currCode", areaCode);
                    intent.putExtra("code", cityCode);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_button:
                boolean ok = true;
                String errCon = "";
                String title = tvTitle.getText().toString();
                String address = tvAddress.getText().toString();
                // Codes and titles are joined in province, city, area order. For example, codes
                // 11, 1101 and 110105 give "11,1101,110105".
                String code = (provinceCode + "," + cityCode + "," + areaCode);
                String city = (provinceTitle + "," + cityTitle + "," + areaTitle);

                // The checks run in order and only the first failure is shown. All three levels
                // must be picked before the title or address is looked at.
                if ("0".equals(provinceCode) || "0".equals(cityCode) || "0".equals(areaCode)) {
                    ok = false;
                    errCon = getString(R.string.zb_qingxuanzesuozaishengshiqu);
                } else if (MyCheck.isNull(title)) {
                    ok = false;
                    errCon = getString(R.string.zb_qingshuruxiaoqumingcheng);
                } else if (MyCheck.isNull(address)) {
                    ok = false;
                    errCon = getString(R.string.zb_qingshuruxiaoqusuozaidizhi);
                }

                if (!ok) {
                    showToast(errCon);
                } else {
                    // The button is disabled and greyed so the edit cannot be sent twice. It is
                    // re-enabled only when onEditSuccess reports a failure.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

                    HashMap<String, String> map = new HashMap<>();
                    map.put("do", "staffVillageEdit");
                    map.put("villageId", villageId);
                    map.put("city", city);
                    map.put("code", code);
                    map.put("title", title);
                    map.put("address", address);
                    mPresenter.staffVillageEdit(map);
                }
                break;
        }
    }

    @Override
    public void onSuccess(BaseModel<VillageBean> baseModel) {
        // A result of "1" means success. The code and city lists are read by index 0, 1 and 2 as
        // province, city and area, so each must hold at least three entries.
        if ("1".equals(baseModel.getResult())) {
            List codes = baseModel.getData().getCode();
            provinceCode = (String) codes.get(0);
            cityCode = (String) codes.get(1);
            areaCode = (String) codes.get(2);
            List titles = baseModel.getData().getCity();
            provinceTitle = (String) titles.get(0);
            cityTitle = (String) titles.get(1);
            areaTitle = (String) titles.get(2);
            tvProvince.setText(provinceTitle);
            tvCity.setText(cityTitle);
            tvArea.setText(areaTitle);
            tvTitle.setText(baseModel.getData().getTitle());
            tvAddress.setText(baseModel.getData().getAddress());
        } else {
            showToast(baseModel.getMsg());
        }
    }

    @Override
    public void onEditSuccess(BaseModel baseModel) {
        if ("1".equals(baseModel.getResult())) {
            // Result code 1 is what StaffVillageList.onActivityResult checks before it reloads its
            // list.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        } else {
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            // Restores the enabled colour that was swapped to grey on submit.
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three pickers use request code 1, so only the result code is checked. The currTab
        // extra tells which level was picked, and an unknown tab changes nothing.
        if (resultCode == 1) {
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
