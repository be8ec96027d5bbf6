/*
 * Loads one lock share's detail by sending the caller's map to apiServer.userLockShareDetail and
 * registering the call with addDisposable. A reply goes to onSuccess as a LockShareDetailBean
 * model. An error message goes to showError when the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLockShareDetailPresenter extends BasePresenter<UserLockShareDetailView> {
    public UserLockShareDetailPresenter(UserLockShareDetailView baseView) {
        super(baseView);
    }

    public void userLockShareDetail(HashMap<String, String> map) {
        addDisposable(apiServer.userLockShareDetail(map), new BaseObserver(baseView) {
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
