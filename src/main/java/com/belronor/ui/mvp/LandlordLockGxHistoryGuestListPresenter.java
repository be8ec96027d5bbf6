/*
 * Fetches the Gx history guest list for a lock. One call forwards the parameter map to apiServer
 * and hands the reply to LandlordLockGxHistoryGuestListView.onSuccess, or its message to
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockGxHistoryGuestListPresenter extends BasePresenter<LandlordLockGxHistoryGuestListView> {

    public LandlordLockGxHistoryGuestListPresenter(LandlordLockGxHistoryGuestListView baseView) {
        super(baseView);
    }

    public void landlordLockGxHistoryGuestList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockGxHistoryGuestList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // If baseView is null, the message is dropped rather than a NullPointerException
                // being thrown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
