/*
 * Collects a province, city and district through three chained SelectCity screens, plus a name and
 * a street address, then submits them as a new residential community. Each picker opens with
 * startActivityForResult, and its answer arrives in onActivityResult, which stores the code and
 * title for the level named by the returned currTab. Fields hold the codes, with "0" meaning not
 * chosen. Choosing a higher level resets the lower codes, so levels must be picked from the top
 * down. Submitting builds a parameter map for the presenter, and onSuccess either closes with
 * result 1 or re-enables the button.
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
import com.belronor.ui.mvp.StaffVillageAddPresenter;
import com.belronor.ui.mvp.StaffVillageAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

/**
 * @ClassName StaffVillageAdd
 * @Description 添加小区
 */
public class StaffVillageAdd extends BaseActivity<StaffVillageAddPresenter> implements StaffVillageAddView, View.OnClickListener {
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

    /**
     * "0" marks a level as not selected, and both the picker guards and the submit check test for
     * it. Titles start empty and are joined with commas on submit.
     */
    private String provinceCode = "0", cityCode = "0", areaCode = "0", provinceTitle = "", cityTitle = "", areaTitle = "";
    /**
     * Holds the last picker intent, which onSuccess passes to setResult.
     */
    private Intent intent = null;


    @Override
    protected StaffVillageAddPresenter createPresenter() {
        return new StaffVillageAddPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.staff_village_add;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_province:
                // A new province makes any chosen city and district invalid, so their codes fall
                // back to "0" and their labels are cleared before the picker opens.
                cityCode = "0";
                tvCity.setText("");
                areaCode = "0";
                tvArea.setText("");
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "1");
                // currCode passes the current selection ("0" when none), and currTab 1 asks the
                // picker for the province level.
                intent.putExtra("currCode", provinceCode);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_select_city:
                // The district is cleared even when the guard below blocks the city picker, so
                // tapping city without a province still wipes the district.
                areaCode = "0";
                tvArea.setText("");
                if ("0".equals(provinceCode)) {
                    showToast(getString(R.string.zb_qingxuanzesuozaishengfei));
                    return;
                }
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab", "2");
                intent.putExtra("currCode", cityCode);
                // code carries the parent province, so the picker works within it. The district
                // branch does the same with the city code.
                intent.putExtra("code", provinceCode);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_select_area:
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
            case R.id.tv_button:
                boolean isOk = true;
                String msg = "";
                String title = tvTitle.getText().toString();
                String address = tvAddress.getText().toString();
                // Codes and names go out as parallel comma-joined triples. For example, codes 10,
                // 20 and 30 give "10,20,30", and the titles line up in the same order.
                String code = provinceCode + "," + cityCode + "," + areaCode;
                String city = provinceTitle + "," + cityTitle + "," + areaTitle;
                // Checks run in order and only the first failure is shown: location first, then
                // name, then address.
                if ("0".equals(provinceCode) || "0".equals(cityCode) || "0".equals(areaCode)) {
                    isOk = false;
                    msg = getString(R.string.zb_qingxuanzesuozaishengshiqu);
                } else if (MyCheck.isNull(title)) {
                    msg = getString(R.string.zb_qingshuruxiaoqumingcheng);
                    isOk = false;
                } else if (MyCheck.isNull(address)) {
                    msg = getString(R.string.zb_qingshuruxiaoqusuozaidizhi);
                    isOk = false;
                }
                if (!isOk) {
                    showToast(msg);
                    return;
                }

                // Disabling and greying the button blocks duplicate submissions while the request
                // is pending. onSuccess restores it on failure.
                tvButton.setEnabled(false);
                tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                HashMap<String, String> map = new HashMap<>();
                // The do entry names the operation, and the remaining entries are the validated
                // form values.
                map.put("do", "staffVillageAdd");
                map.put("city", city);
                map.put("code", code);
                map.put("title", title);
                map.put("address", address);
                mPresenter.staffVillageAdd(map);
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(BaseModel model) {
        // A result of "1" means success: the screen returns result code 1 to its caller and
        // closes. Any other result shows the server message and restores the orange, enabled
        // button for another try.
        if ("1".equals(model.getResult())) {
            setResult(1, intent);
            showToast(model.getMsg());
            finish();
        } else {
            showToast(model.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the picker is handled, so a cancelled picker leaves the fields
        // untouched. The returned currTab decides which level's code and title are read, using
        // extras prefixed with that level's name.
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
