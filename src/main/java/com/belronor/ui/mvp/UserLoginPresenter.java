/*
 * Sends the caller's login map to apiServer.userLogin and registers the call with addDisposable. A
 * reply goes to onSuccess as a LoginBean model. An error message goes to showError when the view
 * is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLoginPresenter extends BasePresenter<UserLoginView> {
    public UserLoginPresenter(UserLoginView baseView) {
        super(baseView);
    }

    public void userLogin(HashMap<String, String> map) {
        addDisposable(apiServer.userLogin(map), new BaseObserver(baseView) {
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
