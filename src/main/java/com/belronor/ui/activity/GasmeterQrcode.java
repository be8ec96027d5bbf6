/*
 * Shows a QR code for one gas meter. initView reads the meter number, room and charger flag from
 * the launching intent, and closes the screen if either string is missing. Otherwise it fills the
 * labels and draws a 200 by 200 QR image with the app logo laid over it. The encoded link uses the
 * charger path when hasCharger is above zero and the payment path otherwise.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.QRCodeUtil;

public class GasmeterQrcode extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.rlt_back)
  ImageView rltBack;
  @BindView(R.id.tv_img)
  ImageView tvImg;
  @BindView(R.id.tv_room)
  TextView tvRoom;
  @BindView(R.id.tv_idno)
  TextView tvIdno;

  @Override
  protected BasePresenter createPresenter() {
    // No presenter is created; everything shown comes from the intent extras.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.gasmeter_qrcode;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    String idno = intent.getStringExtra("idno");
    String room = intent.getStringExtra("room");
    // Defaults to 0 when the extra is absent, which selects the payment link.
    int hasCharger = intent.getIntExtra("hasCharger", 0);
    if (MyCheck.isNull(idno) || MyCheck.isNull(room)) {
      finish();
    } else {
      rltBack.setVisibility(View.VISIBLE);
      tvRoom.setText(room);
      tvIdno.setText(getString(R.string.zb_qibiaohao_1) + idno);
      // Example: hasCharger 2 with idno A1 encodes baseUrl + "gasmeter/charger/pm?idno=A1".
      // hasCharger 0 encodes the same query under "gasmeter/payment/pm".
      Bitmap mBitmap = QRCodeUtil.createQRImage((hasCharger>0 ? (BaseContent.baseUrl + "gasmeter/charger/pm?idno=" + idno) : (BaseContent.baseUrl + "gasmeter/payment/pm?idno=" + idno)), 200, 200);
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
      tvImg.setImageBitmap(QRCodeUtil.addLogo(mBitmap, bitmap));
    }
  }
  /**
   * Only the back control is wired, so any click reaching here that carries that id closes the
   * screen.
   */
  @OnClick({R.id.rlt_back})
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.rlt_back) {
      finish();
    }
  }

  @Override
  protected void initData() {

  }
}
