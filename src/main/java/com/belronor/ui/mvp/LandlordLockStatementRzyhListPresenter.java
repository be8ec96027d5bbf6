/*
 * Loads the Rzyh statement list by forwarding the parameter map to
 * apiServer.landlordLockStatementRzyhList. The view's onSuccess gets the reply, and showError gets
 * any failure message while baseView is set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockStatementRzyhListPresenter extends BasePresenter<LandlordLockStatementRzyhListView> {

    public LandlordLockStatementRzyhListPresenter(LandlordLockStatementRzyhListView baseView) {
        super(baseView);
    }

    public void landlordLockStatementRzyhList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockStatementRzyhList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw BaseModel is accepted by the view's LockStatementRzyhBean-typed
                // parameter only through an unchecked conversion.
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
