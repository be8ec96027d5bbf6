/*
 * Sends the staff watermeter finance list request built from the caller's parameters, then
 * forwards the reply to StaffWatermeterFinanceListView.onSuccess or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffWatermeterFinanceListPresenter extends BasePresenter<StaffWatermeterFinanceListView>{
    public StaffWatermeterFinanceListPresenter(StaffWatermeterFinanceListView mView) {
        super(mView);
    }

    public void staffWatermeterFinanceList(HashMap<String, String> params)
    {
        // The params map goes to apiServer as given, and the raw BaseModel is passed on unchecked,
        // so the payload type is only what the view declares.
        addDisposable(apiServer.staffWatermeterFinanceList(params), new BaseObserver(baseView) {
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
