/*
 * Loads two lock lists for one UserLockListView, each with its own request. userLockList goes to
 * apiServer.userLockList and its reply to onUserLockSuccess. landlordLockAllList goes to
 * apiServer.landlordLockAllList and its reply to onLandlordLockSuccess, so the view can tell the
 * two results apart even when both are in flight. Errors from either call share showError, guarded
 * by a null check on the view.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLockListPresenter extends BasePresenter<UserLockListView> {

    public UserLockListPresenter(UserLockListView baseView) {
        super(baseView);
    }

    public void userLockList(HashMap<String, String> map) {
        addDisposable(apiServer.userLockList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUserLockSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockAllList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordLockAllList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLandlordLockSuccess(model);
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
