/*
 * Renders a logo-marked QR code for one house from a LockBean passed as JSON in the "jsonStr"
 * intent extra, together with the room and the full address. A missing extra closes the screen at
 * once. The bean's type picks the QR target path. "GX" gets the buy path, one note and a visible
 * button that opens LockQrcode1 for the landlord, while any other type gets the relet path,
 * another note and a hidden button. The parsed bean is kept in a field so that the button handler
 * can read the landlord id.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.BaseContent;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockBean;
import com.belronor.ui.utils.MyCheck;
import com.belronor.ui.utils.QRCodeUtil;

public class LockQrcode extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Reused for the LockQrcode1 launch and holds nothing before the first button tap.
     */
    private Intent intent = null;
    /**
     * Parsed from the intent in initView; onClick relies on it being set there.
     */
    private LockBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.lock_qrcode;
    }

    @Override
    protected void initView() {
        String jsonStr = getIntent().getStringExtra("jsonStr");
        if (MyCheck.isNull(jsonStr)) {
            finish();
        } else {

            Gson gson = new Gson();
            rltBack.setVisibility(View.VISIBLE);
            // The anonymous TypeToken subclass supplies the LockBean type to Gson.
            data = gson.fromJson(jsonStr, new TypeToken<LockBean>() {
            }.getType());

            // Expects at least three city parts, which are joined with no separator before the
            // street address is appended; for example, parts "A", "B", "C" and address "1 Rd" give
            // "ABC1 Rd".
            String cityhouse = data.getCity().get(0) + data.getCity().get(1) + data.getCity().get(2) + data.getAddress();
            String houseId = data.getHouseId();
            String type = data.getType();
            String room = data.getRoom();
            tvRoom.setText(room);
            tvAddress.setText(cityhouse);

            String qrStr;
            // The literal comes first, so a null type falls into the relet branch.
            if ("GX".equals(type)) {
                qrStr = BaseContent.baseUrl + "qrlock/buy/pm?houseId=" + houseId;
                tvNote.setText(getString(R.string.zb_jiangerweimajietudayinxiadan));
                tvButton.setVisibility(View.VISIBLE);
            } else {
                qrStr = BaseContent.baseUrl + "qrlock/relet/pm?houseId=" + houseId;
                tvNote.setText(getString(R.string.zb_jiangerweimajietudayinxuzu));
                tvButton.setVisibility(View.GONE);
            }

            // The QR code is drawn at 200 by 200, and the app logo is overlaid before display.
            Bitmap qrImage = QRCodeUtil.createQRImage(qrStr, 200, 200);
            Bitmap logoBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_logo);
            Bitmap generatedQRCodeImage = QRCodeUtil.addLogo(qrImage, logoBitmap);
            tvImg.setImageBitmap(generatedQRCodeImage);

        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_button:
                // Passes the landlord uid so that LockQrcode1 can build its list code; that screen
                // finishes if MyCheck treats the extra as null.
                String landlordUid = data.getLandlordUid();
                intent = new Intent(mContext, LockQrcode1.class);
                intent.putExtra("landlordUid",landlordUid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and this screen makes no requests.
        return null;
    }

    @Override
    protected void initData() {

    }

}
