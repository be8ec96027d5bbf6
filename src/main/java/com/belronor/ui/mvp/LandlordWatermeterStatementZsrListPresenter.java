/*
 * Requests the Zsr statement list through apiServer and sends the result to a
 * LandlordWatermeterStatementZsrListView, with onSuccess for replies and showError for error
 * messages.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterStatementZsrListPresenter extends BasePresenter<LandlordWatermeterStatementZsrListView> {
    public LandlordWatermeterStatementZsrListPresenter(LandlordWatermeterStatementZsrListView baseView) {
        super(baseView);
    }
    public void landlordWatermeterStatementZsrList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterStatementZsrList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                // Hands the BaseModel over as is; any unwrapping or empty-data handling is left to
                // the view.
                baseView.onSuccess(o);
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
