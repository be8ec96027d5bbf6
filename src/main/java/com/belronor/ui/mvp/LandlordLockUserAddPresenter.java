/*
 * Submits a new lock user by passing the caller's string map unchanged to
 * apiServer.landlordLockUserAdd. The reply goes to the view's onSuccess, and a failure message
 * goes to showError when a view is set. Request and observer are registered through
 * BasePresenter's addDisposable.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockUserAddPresenter extends BasePresenter<LandlordLockUserAddView> {
    public LandlordLockUserAddPresenter(LandlordLockUserAddView baseView) {
        super(baseView);
    }

    public void landlordLockUserAdd(HashMap<String,String> map){
        addDisposable(apiServer.landlordLockUserAdd(map), new BaseObserver(baseView) {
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
