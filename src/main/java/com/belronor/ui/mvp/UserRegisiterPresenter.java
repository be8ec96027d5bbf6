/*
 * Sends registration and verification-code requests for a registration screen. Each method hands
 * its parameter map to the matching apiServer call and wraps the reply in a BaseObserver tied to
 * baseView. Registration results reach onSuccess. Mobile and email code replies reach
 * onSendMcodeSuccess and onSendEcodeSuccess. All errors reach showError. Nothing in this class
 * forces the code requests to be sent before userRegisiter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.RegisiterBean;

import java.util.HashMap;

public class UserRegisiterPresenter extends BasePresenter<UserRegisiterView> {
    public UserRegisiterPresenter(UserRegisiterView view) {
        super(view);
    }

    public void userRegisiter(HashMap<String, String> params) {
        addDisposable(apiServer.userRegisiter(params), new BaseObserver<BaseModel<RegisiterBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RegisiterBean> registerBeanBaseModel) {
                baseView.onSuccess(registerBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void sendMobileCode(HashMap<String, String> params) {
        // The observer uses the raw BaseModel type, so the view gets the reply without any payload
        // type to read from it.
        addDisposable(apiServer.sendMobileCode(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel sendMobileCodeBean) {
                baseView.onSendMcodeSuccess(sendMobileCodeBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void sendEmailCode(HashMap<String, String> params) {
        addDisposable(apiServer.sendEmailCode(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel sendEmailCodeBean) {
                baseView.onSendEcodeSuccess(sendEmailCodeBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
