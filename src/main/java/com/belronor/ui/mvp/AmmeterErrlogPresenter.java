/*
 * Fetches the ammeter error log. ammeterErrlog sends the given parameter map through
 * apiServer.ammeterErrlog and passes the call, with an observer, to addDisposable.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterErrlogPresenter extends BasePresenter<AmmeterErrlogView> {
    public AmmeterErrlogPresenter(AmmeterErrlogView mBaseView) {
        super(mBaseView);
    }

    public void ammeterErrlog(HashMap<String, String> mapParams) {
        addDisposable(apiServer.ammeterErrlog(mapParams), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw BaseModel goes to a view that expects BaseModel<AmmeterErrlogBean>, so
                // its data type is not checked here.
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
