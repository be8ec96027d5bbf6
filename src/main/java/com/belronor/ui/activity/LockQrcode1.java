/*
 * Shows a single logo-marked QR code that links to a landlord's room list. It reuses the
 * lock_qrcode layout, hides the address line and puts a fixed title in the room field. The
 * landlord uid comes from the "landlordUid" intent extra, and when MyCheck treats it as null the
 * activity finishes before drawing anything. No presenter or data load is used.
 */
package com.belronor.ui.activity;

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

public class LockQrcode1 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_img)
    ImageView tvImg;
    @BindView(R.id.tv_button)
    TextView tvButton;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as LockQrcode; tvButton is bound here, but its visibility is left
        // as the layout sets it.
        return R.layout.lock_qrcode;
    }

    @Override
    protected void initView() {
        String landlordUid = getIntent().getStringExtra("landlordUid");
        if (MyCheck.isNull(landlordUid)) {
            finish();
        } else {
            rltBack.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.GONE);
            tvRoom.setText(getString(R.string.zb_gongxiangfangjianliebiaoerweima));
            // The uid is appended unencoded after the base URL and the list path.
            String qrStr = BaseContent.baseUrl + "qrlock/list/pm?landlordUid=" + landlordUid;
            // Rendered at 200 by 200, after which the logo from resources is overlaid.
            Bitmap qrImage = QRCodeUtil.createQRImage(qrStr, 200, 200);
            Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_logo);
            Bitmap generatedQRCodeImage = QRCodeUtil.addLogo(qrImage, logoBitmap);
            tvImg.setImageBitmap(generatedQRCodeImage);

        }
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

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

}
