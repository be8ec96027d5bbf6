/*
 * Registers a gas meter, named by the device extra, under a chosen village. initData reads device
 * and nfrom from the launching intent and closes the screen at once if there is no device. Unless
 * nfrom is "manual", it also asks the presenter for the meter's details, and onSuccess closes the
 * screen if that meter already has a user or the lookup fails. Tapping the village title opens
 * StaffVillageList for a result, which onActivityResult stores in villageId and villageTitle.
 * Submitting checks the fields, disables the button and sends staffGasmeterAdd. onSaveSuccess then
 * either closes the screen or re-enables the button for another try.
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
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.mvp.StaffGasmeterInstallPresenter;
import com.belronor.ui.mvp.StaffGasmeterInstallView;
import com.belronor.ui.utils.MyCache;
import com.belronor.ui.utils.MyCheck;

import java.util.HashMap;

public class StaffGasmeterInstall extends BaseActivity<StaffGasmeterInstallPresenter> implements StaffGasmeterInstallView,View.OnClickListener {

  @BindView(R.id.rlt_back)
  ImageView      rltBack;
  @BindView(R.id.tv_village_title)
  TextView       tvVillageTitle;
  @BindView(R.id.tv_select_village)
  LinearLayout   tvSelectVillage;
  @BindView(R.id.tv_title)
  EditText         tvTitle;
  @BindView(R.id.tv_unit_price)
  EditText         tvUnitPrice;
  @BindView(R.id.tv_button)
  Button         tvButton;
  private Intent intent = null;
  /**
   * nfrom and device come from the launching intent. villageId and villageTitle stay empty until a
   * village is picked, and the empty villageId blocks submission.
   */
  private String nfrom = "",device = "",villageTitle="",villageId="";

  @Override
  protected StaffGasmeterInstallPresenter createPresenter() {
    return new StaffGasmeterInstallPresenter(this);
  }

  @Override
  protected void initView() {
    rltBack.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.rlt_back, R.id.tv_button,R.id.tv_village_title})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rlt_back:
        finish();
        break;
      case R.id.tv_village_title:
        intent = new Intent(mContext,StaffVillageList.class);
        // The current villageId is passed along so that the picker can show the present choice.
        intent.putExtra("villageId",villageId);
        startActivityForResult(intent,1);
        break;
      case R.id.tv_button:
        boolean check = true;
        String title = tvTitle.getText().toString();
        String unitPrice = tvUnitPrice.getText().toString();

        // The checks run in order and stop at the first failure, so only one message is shown:
        // village, then name, then price presence, then price value.
        String msg = "";
        if (MyCheck.isNull(villageId)) {
          msg = getString(R.string.zb_qingxuanzesuozaixiaoqu);
          check = false;
        }else if (MyCheck.isNull(title)) {
          msg = getString(R.string.zb_qingtianxieqibiaomingcheng);
          check = false;
        }else if (MyCheck.isNull(unitPrice)) {
          msg = getString(R.string.zb_qingtianxieqijia);
          check = false;
        } else if (parsePrice(unitPrice) < 0.01) {
          msg = getString(R.string.zb_qijiatianxiebuzhengque);
          check = false;
        }
        if (!check) {
          showToast(msg);
        }else{
          // The button stays disabled while the request is in flight so that repeated taps cannot
          // send duplicate adds. onSaveSuccess turns it back on only when the save fails.
          tvButton.setEnabled( false );
          tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_lightgrey));
          HashMap<String,String> map = new HashMap<>();
          map.put("do","staffGasmeterAdd");
          map.put("device",device);
          map.put("villageId",villageId);
          map.put("villageTitle",villageTitle);
          map.put("title",title);
          map.put("unitPrice",unitPrice);
          mPresenter.staffGasmeterAdd(map);
        }
        break;
    }
  }

  /**
   * Returns -1 for text that is not a number, so the caller's minimum-price check rejects it
   * without a separate error path.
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
    // With no nfrom extra, the screen behaves as a scan-code entry and looks up the device.
    if (nfrom == null) {
      nfrom = "scancode";
    }

    if (MyCheck.isNull(device)) {
      finish();
    }else if(!"manual".equals( nfrom )){
      HashMap<String, String> map = new HashMap<>();
      map.put("do", "staffGasmeterDetail");
      map.put("device", device);
      mPresenter.staffGasmeterDetail( map );
    }
  }

  @Override
  public void onSuccess(BaseModel<GasmeterBean> data) {
    if ("1".equals(data.getResult())) {
      // A uid above zero means the meter is already assigned, so the screen closes instead of
      // letting it be registered again.
      if(data.getData().getUid() > 0){
        showToast(getString( R.string.zb_cishebeizhengzaishiyongzhong));
        finish();
      }

    } else {
      showToast(data.getMsg());
      finish();
    }
  }

  @Override
  public void onSaveSuccess(BaseModel data) {
    if ("1".equals(data.getResult())) {
      // Writes "result" to the cache before closing the screen.
      MyCache.setParm(mContext, "result", "0x001");

      showToast(data.getMsg());
      finish();
    } else {
      showToast(data.getMsg());
      tvButton.setEnabled( true );
      tvButton.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_orange));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a reply with resultCode 1 carries a picked village. Any other result leaves the
    // previous choice in place.
    if (resultCode == 1) {

      villageId = data.getStringExtra( "villageId" );
      villageTitle = data.getStringExtra( "villageTitle" );
      tvVillageTitle.setText(villageTitle);
    }
    super.onActivityResult( requestCode, resultCode, data );
  }

  @Override
  protected int getLayoutId() {
    return R.layout.staff_gasmeter_install;
  }

}
