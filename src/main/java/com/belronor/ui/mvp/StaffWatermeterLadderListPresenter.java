/*
 * Requests the staff watermeter ladder list with the caller's parameters and passes the reply to
 * StaffWatermeterLadderListView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffWatermeterLadderListPresenter extends BasePresenter<StaffWatermeterLadderListView>{
    public StaffWatermeterLadderListPresenter(StaffWatermeterLadderListView mView) {
        super(mView);
    }

    public void staffWatermeterLadderList(HashMap<String, String> params)
    {
        // The BaseObserver is built around baseView, and the request and observer are registered
        // together through addDisposable from BasePresenter.
        addDisposable(apiServer.staffWatermeterLadderList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSuccess(models);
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
