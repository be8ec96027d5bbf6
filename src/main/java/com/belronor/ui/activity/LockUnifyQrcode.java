/*
 * Displays a room name and a logo-marked QR code for a house's unify path, taking both from the
 * "room" and "houseId" intent extras. If MyCheck treats either extra as null, the activity
 * finishes without drawing. It has no presenter and loads no data.
 */
package com.belronor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.QRCodeUtil;

public class LockUnifyQrcode extends BaseActivity {


    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_img)
    ImageView tvImg;

    @Override
    protected int getLayoutId() {
        return R.layout.lock_unify_qrcode;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String room = intent.getStringExtra("room");
        String houseId = intent.getStringExtra("houseId");

        // Both extras are needed, because the room labels the screen and the house id goes into
        // the QR text.
        if (MyCheck.isNull(houseId) || MyCheck.isNull(room)) {
            finish();
        } else {

            rltBack.setVisibility(View.VISIBLE);
            tvRoom.setText(room);
            // The house id is appended unencoded to the base URL and path.
            String qrStr = BaseContent.baseUrl + "qrlock/unify/pm?houseId=" + houseId;

            // Builds a 200 by 200 QR image with the app logo laid over it.
            Bitmap qrImage = QRCodeUtil.createQRImage(qrStr, 200, 200);
            Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_logo);
            Bitmap generatedQRCodeImage = QRCodeUtil.addLogo(qrImage, logoBitmap);
            tvImg.setImageBitmap(generatedQRCodeImage);

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

}
