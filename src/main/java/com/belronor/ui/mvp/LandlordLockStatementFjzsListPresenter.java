/*
 * Loads the Fjzs statement list: the parameter map is sent to
 * apiServer.landlordLockStatementFjzsList and the reply reaches
 * LandlordLockStatementFjzsListView.onSuccess. Its error message reaches showError when baseView
 * is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockStatementFjzsListPresenter extends BasePresenter<LandlordLockStatementFjzsListView> {

    public LandlordLockStatementFjzsListPresenter(LandlordLockStatementFjzsListView baseView) {
        super(baseView);
    }

    public void landlordLockStatementFjzsList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockStatementFjzsList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // No unwrapping happens here; the view receives the whole BaseModel and must read
                // its payload itself.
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
