/*
 * Collects a residential area's province, city and district, plus a name and an address, then
 * submits them to the presenter as a new area. Each region level is picked in SelectCity, started
 * for a result. onActivityResult reads the currTab extra to decide which level's code and title to
 * store. The three codes use "0" to mean not chosen. Picking a higher level resets the levels
 * below it, and the lower pickers refuse to open until their parent level is set. After a
 * successful submit the screen returns result code 1 and closes; after a failure it re-enables the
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
import com.belronor.ui.mvp.LandlordVillageAddPresenter;
import com.belronor.ui.mvp.LandlordVillageAddView;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class LandlordVillageAdd extends BaseActivity<LandlordVillageAddPresenter>implements LandlordVillageAddView,
        View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_province)
    LinearLayout tvSelectProvince;
    @BindView(R.id.tv_select_city)
    LinearLayout tvSelectCity;
    @BindView(R.id.tv_select_area)
    LinearLayout tvSelectArea;
    @BindView(R.id.tv_button)
    Button tvButton;
    /**
     * "0" marks a level as not chosen. The submit check and the city and area picker guards all
     * test for this value.
     */
    private String provinceCode = "0";
    private String cityCode = "0";
    private String areaCode = "0";
    /**
     * These titles are joined into the city parameter. Unlike the codes, they are not reset when a
     * higher level changes.
     */
    private String provinceTitle = "";
    private String cityTitle = "";
    private String areaTitle = "";
    private Intent intent=null;

    @Override
    protected LandlordVillageAddPresenter createPresenter() {
        return new LandlordVillageAddPresenter(this);
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);

    }

    @Override
    @OnClick({R.id.rlt_back, R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_button})
    public void onClick(View view) {
        // 点击事件处理
        switch (view.getId()) {
            case R.id.tv_button: //确定
            String tvTitleStr = tvTitle.getText().toString();
            String tvAddressStr = tvAddress.getText().toString();
            // Both strings are joined in province, city, area order with commas. For example,
            // codes "1", "2" and "3" give "1,2,3".
            String code = provinceCode+","+cityCode+","+areaCode;
            String city = provinceTitle+","+cityTitle+","+areaTitle;
            String msg = "";
            boolean flag = true;
                // The checks run in this order, and only the first failing check's message is
                // shown: region first, then name, then address.
                if("0".equals(provinceCode) || "0".equals(cityCode) || "0".equals(areaCode)){
                    msg=getString(R.string.zb_qingxuanzesuozaishengshiqu);
                    flag=false;
                }else if(MyCheck.isNull(tvTitleStr)){
                    msg=getString(R.string.zb_qingshuruxiaoqumingcheng);
                    flag=false;
                }else if(MyCheck.isNull(tvAddressStr)){
                    msg=getString(R.string.zb_qingshuruxiaoqusuozaidizhi);
                    flag=false;
                }
                if(!flag){
                    showToast(msg);
                }else{
                    // The button is disabled and greyed so a second tap cannot send a duplicate
                    // request. Only the failure branch of onSuccess turns it back on.
                    tvButton.setEnabled(false);
                    tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("do", "landlordVillageAdd");
                    params.put("city", city);
                    params.put("code", code);
                    params.put("title", tvTitleStr);
                    params.put("address", tvAddressStr);
                    mPresenter.landlordVillageAdd(params);
                }
                break;
            case R.id.tv_select_province:
                // A new province invalidates the city and the area, so their codes go back to "0"
                // and their labels are cleared before the picker opens.
                cityCode = "0";
                tvCity.setText("");
                areaCode = "0";
                tvArea.setText("");
                intent = new Intent(mContext, SelectCity.class);
                intent.putExtra("currTab","1");
                intent.putExtra("currCode", provinceCode);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_select_city:
                // The area is reset even when the province check below fails and only a toast is
                // shown.
                areaCode = "0";
                tvArea.setText("");
                if("0".equals(provinceCode)){
                    showToast(getString(R.string.zb_qingxuanzesuozaishengfei));
                }else{
                    intent = new Intent(mContext, SelectCity.class);
                    // The picker is told which level to show, the code currently chosen at that
                    // level, and the parent code in "code" to list children of.
                    intent.putExtra("currTab","2");
                    intent.putExtra("currCode", cityCode);
                    intent.putExtra("code", provinceCode);
                    startActivityForResult(intent,1);
                }

                break;
            case R.id.tv_select_area:
                // An area can only be picked once a city code is set. Choosing a province resets
                // cityCode, so this guard applies again after each province change.
                if("0".equals(cityCode)){
                    showToast(getString(R.string.zb_qingxuanzesuozaichengshi));
                }else{
                    intent = new Intent(mContext, SelectCity.class);
                    intent.putExtra("currTab","3");
                    intent.putExtra("currCode", areaCode);
                    intent.putExtra("code", cityCode);
                    startActivityForResult(intent,1);
                }

                break;
            case R.id.rlt_back: //返回
            finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_village_add;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(BaseModel baseModel) {
        if("1".equals(baseModel.getResult())){
            // Result code 1 tells the caller the add succeeded. The intent passed back is the last
            // picker intent, or null if no picker was ever opened.
            setResult(1, intent);
            showToast(baseModel.getMsg());
            finish();
        }else{
            showToast(baseModel.getMsg());
            tvButton.setEnabled(true);
            tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 1){
            // Only result code 1 is handled, and the request code is ignored. The returned currTab
            // decides which level's code and title extras are read; a value other than "1", "2" or
            // "3" changes nothing.
            String currtab = data.getStringExtra("currTab");
            switch (currtab){
                case "1": //省份
                    provinceCode=data.getStringExtra("provinceCode");
                    provinceTitle=data.getStringExtra("provinceTitle");
                    tvProvince.setText(provinceTitle);
                    break;
                case "2": //市
                    cityCode=data.getStringExtra("cityCode");
                    cityTitle=data.getStringExtra("cityTitle");
                    tvCity.setText(cityTitle);
                    break;
                case "3": //区
                    areaCode=data.getStringExtra("areaCode");
                    areaTitle=data.getStringExtra("areaTitle");
                    tvArea.setText(areaTitle);
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
