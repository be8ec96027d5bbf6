/*
 * Retrieves the Yys statement list through apiServer for a LandlordWatermeterStatementYysListView,
 * passing the reply to onSuccess and a failure message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterStatementYysListPresenter extends BasePresenter<LandlordWatermeterStatementYysListView> {
    public LandlordWatermeterStatementYysListPresenter(LandlordWatermeterStatementYysListView baseView) {
        super(baseView);
    }
    /**
     * params reaches apiServer unchanged, so the caller chooses every request field.
     */
    public void landlordWatermeterStatementYysList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterStatementYysList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess(o);
            }

            @Override
            public void onError(String msg) {
                // A null view means the message is discarded, with no fallback in this class.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
