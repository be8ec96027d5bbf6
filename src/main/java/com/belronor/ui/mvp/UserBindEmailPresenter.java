/*
 * Binds an email address for an email-binding screen. Each of the two public methods passes the
 * caller's parameter map to one apiServer request and hands it to addDisposable, together with an
 * observer built on baseView. A successful bind goes to onSuccess, a successful code send goes to
 * onSendSuccess, and failures go to showError. Nothing here enforces an order between sending a
 * code and binding.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserBindEmailPresenter extends BasePresenter<UserBindEmailView> {

    public UserBindEmailPresenter(UserBindEmailView baseView) {
        super(baseView);
    }

    public void userBindEmail(HashMap<String,String> params) {
        addDisposable(apiServer.userBindEmail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // The view is checked before showError, so a failure that arrives with no view
                // attached is dropped instead of throwing.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void sendEmailCode(HashMap<String, String> params) {
        addDisposable(apiServer.sendEmailCode(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendSuccess(model);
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
