/*
 * Loads one lock's detail by sending the caller's map to apiServer.userLockDetail and registering
 * the call with addDisposable. A reply reaches the view's onSuccess as a UserLockDetailBean model.
 * An error message reaches showError when the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLockDetailPresenter extends BasePresenter<UserLockDetailView> {

    public UserLockDetailPresenter(UserLockDetailView baseView) {
        super(baseView);
    }

    public void userLockDetail(HashMap<String, String> map) {
        addDisposable(apiServer.userLockDetail(map), new BaseObserver(baseView) {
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
