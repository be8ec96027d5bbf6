/*
 * Requests the user account through apiServer.userAccount with the caller's params and forwards
 * the reply to UserAccountView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAccountPresenter extends BasePresenter<UserAccountView> {
    public UserAccountPresenter(UserAccountView mView) {
        super(mView);
    }

    public void userAccount(HashMap<String, String> params) {

        // The BaseModel is passed on unchecked; UserAccountView declares its payload as a
        // UserAccountBean.
        addDisposable(apiServer.userAccount(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel userAccountBeanBaseModel) {
                baseView.onSuccess(userAccountBeanBaseModel);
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
