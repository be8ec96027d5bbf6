/*
 * Shows a QR code for a meter's payment page, chosen by the Intent extras the screen is opened
 * with. initView reads idno, room and hasCharger; with both strings present it fills the labels
 * and renders a QR code of a URL built from BaseContent.baseUrl and idno, with the app logo
 * overlaid, and otherwise closes at once. The back button just finishes the activity.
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

public class AmmeterQrcode extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_img)
    ImageView tvImg;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; nothing in this screen loads data, which is also why initData
        // is empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ammeter_qrcode;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String idno = intent.getStringExtra("idno");
        String room = intent.getStringExtra("room");
        // A missing extra defaults to 0, which selects the payment URL below.
        int hasCharger  = intent.getIntExtra("hasCharger",0);
        // If MyCheck.isNull reports either required extra as missing, the activity finishes
        // without filling any view.
        if (MyCheck.isNull(idno)||MyCheck.isNull(room)){
            finish();
        }else {
            rltBack.setVisibility(View.VISIBLE);
            tvRoom.setText(room);
            tvIdno.setText(getString(R.string.zb_dianbiaohao_1)+idno);
            Bitmap bitmap;
            // Any positive hasCharger, for example 1, encodes the charger path; 0 or a negative
            // value encodes the payment path. idno is appended as the query value without
            // escaping.
            if (hasCharger > 0){
                // The QR bitmap is 200 by 200 pixels; addLogo below then places the decoded logo
                // onto it.
                bitmap =  QRCodeUtil.createQRImage(BaseContent.baseUrl+"ammeter/charger/pm?idno="+idno, 200, 200);
            }else {
                bitmap =  QRCodeUtil.createQRImage(BaseContent.baseUrl+"ammeter/payment/pm?idno="+idno, 200, 200);
            }
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_logo);
            tvImg.setImageBitmap(QRCodeUtil.addLogo(bitmap, logoBitmap));

        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlt_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }
}
