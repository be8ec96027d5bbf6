/*
 * Fetches lock log entries: the parameter map goes to apiServer.landlordLockLoggerList and the
 * returned model is passed unchanged to LandlordLockLoggerListView.onSuccess. Failures go to
 * showError when the view exists.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockLoggerListPresenter extends BasePresenter<LandlordLockLoggerListView> {

    public LandlordLockLoggerListPresenter(LandlordLockLoggerListView baseView) {
        super(baseView);
    }

    public void landlordLockLoggerList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockLoggerList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw BaseModel meets the view's LockLoggerBean type only by unchecked
                // conversion.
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
}
