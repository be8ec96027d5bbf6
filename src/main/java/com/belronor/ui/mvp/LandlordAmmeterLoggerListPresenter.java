/*
 * Requests the ammeter logger list through apiServer with the given parameters and passes the
 * reply to onSuccess, or the failure message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterLoggerListPresenter extends BasePresenter<LandlordAmmeterLoggerListView> {
    public LandlordAmmeterLoggerListPresenter(LandlordAmmeterLoggerListView baseView) {
        super(baseView);
    }

    public void landlordAmmeterLoggerList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterLoggerList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // model is a raw BaseModel, so its AmmeterLoggerBean payload type is not checked
                // at compile time.
                baseView.onSuccess(model);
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
