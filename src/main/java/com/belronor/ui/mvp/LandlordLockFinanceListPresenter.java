/*
 * Requests lock finance data with a caller-built parameter map and forwards the server reply
 * unchanged to LandlordLockFinanceListView.onSuccess. Failures reach showError only while the view
 * reference is set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockFinanceListPresenter extends BasePresenter<LandlordLockFinanceListView> {

    public LandlordLockFinanceListPresenter(LandlordLockFinanceListView baseView) {
        super(baseView);
    }

    public void landlordLockFinanceList(HashMap<String, String> params) {
        // Whatever keys the map holds go straight to apiServer.landlordLockFinanceList; nothing
        // here validates or adds parameters.
        addDisposable(apiServer.landlordLockFinanceList(params), new BaseObserver(baseView) {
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
