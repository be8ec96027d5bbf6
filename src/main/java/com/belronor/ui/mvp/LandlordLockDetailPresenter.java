/*
 * Fetches one lock's detail: landlordLockDetail passes the caller's parameter map to apiServer and
 * delivers the reply to LandlordLockDetailView.onSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockDetailPresenter extends BasePresenter<LandlordLockDetailView> {

    public LandlordLockDetailPresenter(LandlordLockDetailView baseView) {
        super(baseView);
    }

    public void landlordLockDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // showError runs only while baseView is non-null; otherwise the error message is
                // dropped rather than causing a NullPointerException.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
