/*
 * Requests building detail through apiServer with the caller's parameter map and returns the reply
 * to LandlordBuildDetailView.onSuccess, or the error message to showError when the request fails.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordBuildDetailPresenter extends BasePresenter<LandlordBuildDetailView> {
    public LandlordBuildDetailPresenter(LandlordBuildDetailView baseView) {
        super(baseView);
    }
    public void landlordBuildDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // showError is reached only while baseView is non-null; otherwise the failure
                    // is not reported.
                    baseView.showError(msg);
                }
            }
        });
    }
}
