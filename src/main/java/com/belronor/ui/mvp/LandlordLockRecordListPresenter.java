/*
 * Loads lock records by sending the caller's parameters to apiServer.landlordLockRecordList and
 * forwarding the reply to the view's onSuccess. An error message goes to showError if baseView is
 * non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockRecordListPresenter extends BasePresenter<LandlordLockRecordListView> {

    public LandlordLockRecordListPresenter(LandlordLockRecordListView baseView) {
        super(baseView);
    }

    public void landlordLockRecordList(HashMap<String, String> params) {
        // All request keys must already be in params; this method adds none.
        addDisposable(apiServer.landlordLockRecordList(params), new BaseObserver(baseView) {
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
