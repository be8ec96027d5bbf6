/*
 * Loads a lock's history guest list by sending the caller's parameter map through
 * apiServer.landlordLockHistoryGuestList. The reply goes to the view's onSuccess and an error
 * message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockHistoryGuestListPresenter extends BasePresenter<LandlordLockHistoryGuestListView> {

    public LandlordLockHistoryGuestListPresenter(LandlordLockHistoryGuestListView baseView) {
        super(baseView);
    }

    public void landlordLockHistoryGuestList(HashMap<String, String> params) {
        // Observer and request are registered together through addDisposable, the same pattern
        // every presenter in this package uses.
        addDisposable(apiServer.landlordLockHistoryGuestList(params), new BaseObserver(baseView) {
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
}
