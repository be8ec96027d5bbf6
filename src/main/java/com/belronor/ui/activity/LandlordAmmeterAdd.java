/*
 * Takes a device number typed into a text field, checks its length, and asks the presenter for
 * that device's details. onClick validates the input and disables the button while the request
 * runs. onSuccess restores the button when the request fails or the device already has a uid.
 * Otherwise it opens LandlordAmmeterInstall with the number and closes this screen.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.mvp.LandlordAmmeterAddPresenter;
import com.belronor.ui.mvp.LandlordAmmeterAddView;

import java.util.HashMap;

public class LandlordAmmeterAdd extends BaseActivity<LandlordAmmeterAddPresenter> implements LandlordAmmeterAddView,
    View.OnClickListener {
  @BindView(R.id.rlt_back)
  ImageView rltBack;
  @BindView(R.id.tv_device)
  EditText tvDevice;
  @BindView(R.id.tv_button)
  Button tvButton;

  /**
   * Holds the number from the last submit; onSuccess passes it on to the install screen.
   */
  private String device = "";
  private Intent intent = null;

  @Override
  protected LandlordAmmeterAddPresenter createPresenter() {
    return new LandlordAmmeterAddPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.landlord_ammeter_add;
  }

  @Override
  protected void initView() {
    rltBack.setVisibility(View.VISIBLE);
  }
  @OnClick({R.id.rlt_back, R.id.tv_button})
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rlt_back) {
      finish();
    } else if (id == R.id.tv_button) {
      int isTrue = 1;

      String msg = "";
      device = tvDevice.getText().toString();
      // Only the length is checked: exactly 12 characters of any kind. For example, 11 digits
      // shows the hint toast and sends no request.
      if (device.length() != 12) {
        isTrue = 0;
        msg = getString(R.string.zb_qingshuru12weichangdushebeihao);
      }

      if (isTrue == 0) {
        showToast(msg);
      } else {
        // The button is greyed out and disabled to block repeat submits until onSuccess answers.
        tvButton.setEnabled(false);
        tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_lightgrey));

        HashMap<String, String> params = new HashMap<>();
        params.put("do", "landlordAmmeterDetail");
        params.put("device", device);
        mPresenter.landlordAmmeterDetail(params);
      }
    }
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(BaseModel<AmmeterBean> model) {
    if ("1".equals(model.getResult())) {
      // A uid above zero stops the flow: a toast is shown and the button is re-enabled so another
      // number can be tried.
      if (model.getData().getUid() > 0) {
        showToast(getString(R.string.zb_cishebeizhengzaishiyongzhong));
        tvButton.setEnabled(true);
        tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
      } else {
        intent = new Intent(mContext, LandlordAmmeterInstall.class);
        intent.putExtra("device", device);
        intent.putExtra("nfrom", "manual");
        // Passes the device number with nfrom set to "manual". Because this screen finishes right
        // after, the install screen takes its place.
        startActivityForResult(intent, 1);
        finish();
      }
    } else {
      // On any result other than "1" the server message is shown and the button is restored for a
      // retry.
      showToast(model.getMsg());
      tvButton.setEnabled(true);
      tvButton.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_orange));
    }
  }
}
