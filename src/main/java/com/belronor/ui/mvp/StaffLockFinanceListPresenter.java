/*
 * Runs the lock finance list request and routes its outcome to the StaffLockFinanceListView. A
 * success model goes to onSuccess, and an error message goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockFinanceListPresenter extends BasePresenter<StaffLockFinanceListView> {
    public StaffLockFinanceListPresenter(StaffLockFinanceListView baseView) {
        super(baseView);
    }

    /**
     * Calls apiServer.staffLockFinanceList with the params
     * unchanged.
     */
    public void staffLockFinanceList(HashMap<String, String> params) {
        // addDisposable receives both the request and the observer, and the observer is also given
        // baseView.
        addDisposable(apiServer.staffLockFinanceList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // The error is shown only while a view is attached.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
