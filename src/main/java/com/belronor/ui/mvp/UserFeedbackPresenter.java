/*
 * Backs a feedback form with three separate requests, each handed to addDisposable with an
 * observer built on baseView. checkLogin fetches the user's own info, uploadImg sends a multipart
 * image, and userFeedback submits the form. Each request reports success to its own view callback,
 * so the view can tell them apart. All three send their failure messages to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserFeedbackPresenter extends BasePresenter<UserFeedbackView> {

    public UserFeedbackPresenter(UserFeedbackView baseView) {
        super(baseView);
    }

    /**
     * Despite its name, this method calls apiServer.userSelfInfo, and the result goes to the
     * general onSuccess callback.
     */
    public void checkLogin(HashMap<String, String> params) {
        addDisposable(apiServer.userSelfInfo(params), new BaseObserver(baseView) {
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

    /**
     * Multipart upload: params supplies the named text parts as RequestBody values and file is the
     * single file part. The upload result goes to onUpLoadImgSuccess, typed as UploadImgBean on
     * the view.
     */
    public void uploadImg(HashMap<String, RequestBody> params, MultipartBody.Part file) {
        addDisposable(apiServer.uploadImg(params, file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpLoadImgSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Submits the feedback form. Success goes to onSaveSuccess, kept separate from the login-check
     * and upload results.
     */
    public void userFeedback(HashMap<String,String> params) {
        addDisposable(apiServer.userFeedback(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model);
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
