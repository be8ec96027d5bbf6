/*
 * Shows a room name, a meter number and a QR code for that meter, all taken from intent extras,
 * and closes itself if idno or room is missing. The QR code encodes a URL on BaseContent.baseUrl;
 * the path uses charger when hasCharger is positive and payment otherwise, with idno appended as a
 * query parameter. The code is drawn at 200 by 200 with the app logo laid over it.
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

public class WatermeterQrcode extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_img)
    ImageView tvImg;

    /**
     * 无Presenter
     */
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no requests.
        return null;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
        String idno = intent.getStringExtra("idno");
        String room = intent.getStringExtra("room");
        // Defaults to 0 when the extra is absent, which selects the payment URL.
        int hasCharger = intent.getIntExtra("hasCharger", 0);

        if (MyCheck.isNull(idno) || MyCheck.isNull(room)) {
            finish();
        } else {
            rltBack.setVisibility(View.VISIBLE);

            tvRoom.setText(room);
            tvIdno.setText(getString(R.string.zb_shuibiaohao_1) + idno);

            String str = "";
            if (hasCharger > 0) {
                str = BaseContent.baseUrl + "watermeter/charger/pm?idno=" + idno;
            } else {
                str = BaseContent.baseUrl + "watermeter/payment/pm?idno=" + idno;
            }
            // Builds the bitmap from the full URL string, for example baseUrl followed by
            // "watermeter/payment/pm?idno=" and then the idno value.
            Bitmap bmp = QRCodeUtil.createQRImage(str, 200, 200);

            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo);
            // The logo is drawn onto the QR bitmap before it is displayed.
            Bitmap topQRCode = QRCodeUtil.addLogo(bmp, logo);
            tvImg.setImageBitmap(topQRCode);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }

    /**
     * 按钮监听
     */
    @Override
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.watermeter_qrcode;
    }

}
