/*
 * Sends the caller's parameters to apiServer.landlordChangeAmmeter. It reports completion to
 * onSuccess with an untyped BaseModel, or passes the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterChangePresenter extends BasePresenter<LandlordAmmeterChangeView> {

    public LandlordAmmeterChangePresenter(LandlordAmmeterChangeView mView) {
        super(mView);
    }

    public void landlordChangeAmmeter(HashMap<String, String> params) {
        // The observer declares no payload type, so the view gets the raw BaseModel as returned.
        addDisposable(apiServer.landlordChangeAmmeter(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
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
