/*
 * Drives a lock-control screen with two requests that each send a string map of parameters through
 * apiServer. landlordLockControlDetail routes its reply to onSuccess, and
 * landlordLockControlSetting routes its reply to onControlSuccess. Failures from either request go
 * to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockControlPresenter extends BasePresenter<LandlordLockControlView> {

    public LandlordLockControlPresenter(LandlordLockControlView baseView) {
        super(baseView);
    }

    public void landlordLockControlDetail(HashMap<String, String> params) {
        // The observer is built with baseView and handed to addDisposable together with the
        // request. The raw BaseModel reaches the view's typed onSuccess only through an unchecked
        // conversion.
        addDisposable(apiServer.landlordLockControlDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockControlSetting(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onControlSuccess(baseModel);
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
