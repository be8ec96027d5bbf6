/*
 * Issues two independent requests through apiServer, one for the ammeter list and one for the
 * ammeter house list, each taking a string parameter map from the caller. Each reply goes to its
 * own view callback, onAmmeterSuccess or onAmmeterHouseSuccess, so the view can tell the two
 * results apart. Either failure ends in showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterListPresenter extends BasePresenter<LandlordAmmeterListView> {
    public LandlordAmmeterListPresenter(LandlordAmmeterListView baseView) {
        super(baseView);
    }
    public void landlordAmmeterList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model)
            {
                baseView.onAmmeterSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void landlordAmmeterHouseList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterHouseList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAmmeterHouseSuccess(model);
            }
            @Override
            public void onError(String msg) {
                // Both error paths share showError, so this call alone does not tell the view
                // which request failed.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
