/*
 * Fetches the main lock statement: landlordLockStatement passes the caller's parameters to
 * apiServer and sends the resulting model to LandlordLockStatementMainView.onSuccess. Errors go to
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockStatementMainPresenter extends BasePresenter<LandlordLockStatementMainView> {

    public LandlordLockStatementMainPresenter(LandlordLockStatementMainView baseView) {
        super(baseView);
    }

    public void landlordLockStatement(HashMap<String, String> params) {
        // The observer receives baseView at construction and also uses it directly in these
        // callbacks.
        addDisposable(apiServer.landlordLockStatement(params), new BaseObserver(baseView) {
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
