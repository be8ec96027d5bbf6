/*
 * Sends one water meter change request. The caller's map goes to
 * apiServer.landlordChangeWatermeter, and the untyped BaseModel reply goes to onSuccess, or the
 * message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterChangePresenter extends BasePresenter<LandlordWatermeterChangeView> {

    public LandlordWatermeterChangePresenter(LandlordWatermeterChangeView baseView) {
        super(baseView);
    }

    public void landlordChangeWatermeter(HashMap<String, String> map) {
        // Registered through addDisposable like the other presenters' calls, with a BaseObserver
        // built on the same view.
        addDisposable(apiServer.landlordChangeWatermeter(map),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // An error with no attached view is ignored rather than dereferencing
                        // null.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
