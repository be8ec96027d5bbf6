/*
 * Lets the user draw a signature, wipe it, or save it. Saving asks for storage permission, writes
 * the drawing as a PNG under the app's external cache directory, and uploads that file through the
 * presenter as a multipart request. The server's answer comes back in onSuccess. A result of "1"
 * closes the screen with result code 1; any other result shows the server message.
 */
package com.belronor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.f1reking.signatureview.SignatureView;
import com.belronor.R;
import com.belronor.base.BaseActivity;
import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.mvp.LandlordSignaturePresenter;
import com.belronor.ui.mvp.LandlordSignatureView;
import com.belronor.utils.RetrofitUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * 我的  签名
 */
public class LandlordSignature extends BaseActivity<LandlordSignaturePresenter>
        implements LandlordSignatureView, View.OnClickListener {

    @BindView(R.id.rlt_back)
    ImageView rltBack;
    @BindView(R.id.tv_signature)
    SignatureView tvSignature;
    @BindView(R.id.tv_clear)
    Button        tvClear;
    @BindView(R.id.tv_save)
    Button        tvSave;

    private Intent intent = null;
    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private final int    REQUEST_EXTERNAL_STORAGE = 1;
    private String[] PERMISSIONS_STORAGE          = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected LandlordSignaturePresenter createPresenter() {
        return new LandlordSignaturePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.landlord_signature;
    }

    @Override
    protected void initView() {
        rltBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlt_back, R.id.tv_clear, R.id.tv_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_clear:
                tvSignature.clear();
                break;
            case R.id.tv_save:
                // requestPermissions is asynchronous, so the save below runs in this same click
                // whatever the user answers.
                verifyStoragePermissions(this);
                // getTouched() false means nothing has been drawn, so no file is written and the
                // "please sign first" prompt string is shown instead.
                if (tvSignature.getTouched()) {
                    try {
                        // The path is fixed, so every save targets the same sign.png in the
                        // external cache directory.
                        tvSignature.save(getExternalCacheDir() + "/sign.png", true, 10);
                        // The upload uses the path the view reports after saving, not the string
                        // built on the line above.
                        String savePath = tvSignature.getSavePath();
                        HashMap<String, RequestBody> parm = new HashMap<>();
                        // The multipart body carries the action name in the "do" part, and the
                        // image file is sent as the part named "img".
                        parm.put("do", RetrofitUtil.convertToRequestBody("userSignImgUpload"));
                        mPresenter.userSignImgUpload(parm, RetrofitUtil.filesToSingleBodyParts(new File(savePath), "img"));
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Any IOException from saving or building the parts is printed and shown
                        // to the user as its toString text.
                        showToast(e.toString());
                    }
                } else {
                    showToast(getString(R.string.zb_qingxianqianming));
                }
                break;
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, but both permissions in PERMISSIONS_STORAGE are
     * requested when it is missing.
     */
    public void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onSuccess(BaseModel bean) {
        if ("1".equals(bean.getResult())) {
            // The intent field is never assigned in this class, so the caller receives result code
            // 1 with null data.
            setResult(1, intent);
            finish();
        } else {
            showToast(bean.getMsg());
        }
    }
}
