/*
 * Submits a new user ammeter timer with the caller's params and reports the reply to
 * UserAmmeterTimerAddView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAmmeterTimerAddPresenter extends BasePresenter<UserAmmeterTimerAddView>{
    public UserAmmeterTimerAddPresenter(UserAmmeterTimerAddView mView) {
        super(mView);
    }

    public void userAmmeterTimerAdd(HashMap<String, String> params)
    {
        // The reply is forwarded untyped; the view declares a raw BaseModel because no payload is
        // expected.
        addDisposable(apiServer.userAmmeterTimerAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSuccess(models);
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
