/*
 * Loads and changes a lock's control settings for a UserLockControlView. userLockControlDetail
 * sends the map to apiServer.userLockControlDetail and passes a reply to onSuccess.
 * userLockControlSetting sends it to apiServer.userLockControlSetting and passes a reply to
 * onControlSuccess. The two calls are independent: nothing here orders them or reloads the detail
 * after a setting change, and each error message goes to showError if the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLockControlPresenter extends BasePresenter<UserLockControlView> {
    public UserLockControlPresenter(UserLockControlView baseView) {
        super(baseView);
    }

    public void userLockControlDetail(HashMap<String, String> map) {
        addDisposable(apiServer.userLockControlDetail(map), new BaseObserver(baseView) {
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

    public void userLockControlSetting(HashMap<String, String> map) {
        addDisposable(apiServer.userLockControlSetting(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onControlSuccess(model);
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
