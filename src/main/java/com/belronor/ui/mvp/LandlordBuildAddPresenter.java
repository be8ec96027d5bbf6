/*
 * Submits a build-add request through apiServer with the caller's parameters and reports the
 * outcome to LandlordBuildAddView, calling onSuccess with the reply or showError with the failure
 * message.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordBuildAddPresenter extends BasePresenter<LandlordBuildAddView> {
    public LandlordBuildAddPresenter(LandlordBuildAddView baseView) {
        super(baseView);
    }
    public void landlordBuildAdd(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The reply goes to an untyped BaseModel callback, since this view declares no
                // payload type.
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
