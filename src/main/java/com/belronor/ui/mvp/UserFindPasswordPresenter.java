/*
 * Drives password recovery through three independent requests, each handed to addDisposable with
 * an observer built on baseView. userFindPassword submits the recovery itself, and the two send
 * methods request a verification code by SMS or by email. Each request reports success to a
 * distinct view callback. Failures from all three go to the same showError. Nothing here requires
 * a code to be sent before recovery is submitted.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserFindPasswordPresenter extends BasePresenter<UserFindPasswordView> {

    public UserFindPasswordPresenter(UserFindPasswordView baseView) {
        super(baseView);
    }

    public void userFindPassword(HashMap<String,String> params) {
        addDisposable(apiServer.userFindPassword(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // If no view is attached when the error arrives, the message is dropped rather
                // than shown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Calls the same apiServer.sendMobileCode endpoint as the mobile-binding presenter, but
     * reports success to onSendMcodeSuccess so the view can tell this apart from the email code.
     */
    public void sendMobileCode(HashMap<String,String> params) {
        addDisposable(apiServer.sendMobileCode(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendMcodeSuccess(model);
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
     * Calls apiServer.sendEmailCode, and success goes to onSendEcodeSuccess. Keeping the two
     * callbacks separate lets the view update only the channel that was used.
     */
    public void sendEmailCode(HashMap<String,String> params) {
        addDisposable(apiServer.sendEmailCode(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendEcodeSuccess(model);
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
