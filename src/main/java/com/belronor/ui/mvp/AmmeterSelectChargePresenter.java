/*
 * Fetches the ammeter charge settings. ammeterSelectCharge sends the parameter map through
 * apiServer.ammeterSelectCharge and passes the call, with an observer, to addDisposable.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSelectChargePresenter extends BasePresenter<AmmeterSelectChargeView> {
    public AmmeterSelectChargePresenter(AmmeterSelectChargeView mBaseView) {
        super(mBaseView);
    }

    public void ammeterSelectCharge(HashMap<String, String> mapParams) {
        addDisposable(apiServer.ammeterSelectCharge(mapParams), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw BaseModel goes to a view expecting BaseModel<List<SelectChargeBean>>, so
                // the list element type is not checked here.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
