/*
 * Loads the Zys statement list from apiServer and reports to a
 * LandlordWatermeterStatementZysListView: replies go to onSuccess, and error messages go to
 * showError if the view is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterStatementZysListPresenter extends BasePresenter<LandlordWatermeterStatementZysListView> {
    public LandlordWatermeterStatementZysListPresenter(LandlordWatermeterStatementZysListView baseView) {
        super(baseView);
    }
    /**
     * params is sent as given; this method supplies no defaults, so any field the caller leaves
     * out is also absent from the request.
     */
    public void landlordWatermeterStatementZysList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterStatementZysList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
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
