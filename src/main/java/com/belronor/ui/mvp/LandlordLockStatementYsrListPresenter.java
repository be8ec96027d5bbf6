/*
 * Requests the landlord lock statement Ysr list by passing the caller's string map unchanged to
 * apiServer.landlordLockStatementYsrList and reports the outcome to
 * LandlordLockStatementYsrListView. A reply goes to the view's onSuccess, and a failure message
 * goes to showError. The request and its observer are handed together to BasePresenter's
 * addDisposable.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockStatementYsrListPresenter extends BasePresenter<LandlordLockStatementYsrListView> {
    public LandlordLockStatementYsrListPresenter(LandlordLockStatementYsrListView baseView) {
        super(baseView);
    }

    public void landlordLockStatementYsrList(HashMap<String,String> map){
        // The raw BaseModel reaches the view's typed onSuccess unchecked, so the payload type the
        // view relies on rests on what apiServer declares for this call.
        addDisposable(apiServer.landlordLockStatementYsrList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // The error path calls showError only when baseView is set.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
