/*
 * Uploads a signature image as a multipart request: named RequestBody fields in the map plus one
 * MultipartBody.Part for the file, both passed to apiServer.userSignImgUpload. The reply goes to
 * onSuccess, and a failure message goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LandlordSignaturePresenter extends BasePresenter<LandlordSignatureView> {
    public LandlordSignaturePresenter(LandlordSignatureView baseView) {
        super(baseView);
    }

    /**
     * Unlike the other presenters, the map here holds okhttp3 RequestBody values, so callers must
     * wrap each text field before calling.
     */
    public void userSignImgUpload(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        addDisposable(apiServer.userSignImgUpload(map,file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
