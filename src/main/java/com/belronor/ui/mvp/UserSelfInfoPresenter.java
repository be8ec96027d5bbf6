/*
 * Loads and edits the user's own profile and uploads a profile image. userSelfInfo and
 * userInfoEdit forward string parameter maps to apiServer. userImgUpload instead takes OkHttp
 * multipart pieces. Each reply is wrapped in a BaseObserver bound to baseView and delivered to the
 * matching UserSelfInfoView callback: onSuccess, onEditSuccess or onUpLoadImgSuccess. Failures go
 * to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.bean.UserSelfInfoBean;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserSelfInfoPresenter extends BasePresenter<UserSelfInfoView> {
    public UserSelfInfoPresenter(UserSelfInfoView view) {
        super(view);
    }

    public void userSelfInfo(HashMap<String, String> params) {
        addDisposable(apiServer.userSelfInfo(params), new BaseObserver<BaseModel<UserSelfInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserSelfInfoBean> userSelfInfoBean) {
                baseView.onSuccess(userSelfInfoBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void userInfoEdit(HashMap<String, String> params) {
        // The edit reply is observed as raw BaseModel, so only the generic model reaches
        // onEditSuccess.
        addDisposable(apiServer.userInfoEdit(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel userInfoEditBean) {
                baseView.onEditSuccess(userInfoEditBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Form fields arrive as RequestBody values keyed by name, and the image arrives as a separate
     * MultipartBody.Part. Both go straight to apiServer.userImgUpload, so the caller must build
     * every part, including its content type, before calling.
     */
    public void userImgUpload(HashMap<String, RequestBody> params, MultipartBody.Part file) {
        addDisposable(apiServer.userImgUpload(params, file), new BaseObserver<BaseModel<UploadImgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UploadImgBean> userImgUploadBean) {
                baseView.onUpLoadImgSuccess(userImgUploadBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
