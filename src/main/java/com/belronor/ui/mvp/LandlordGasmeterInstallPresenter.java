/*
 * Presenter that issues two requests for one view: a detail lookup whose result goes to onSuccess
 * and an add request whose result goes to onSaveSuccess. Each passes its params map to apiServer,
 * registers the call with addDisposable along with a BaseObserver built around the view, and
 * routes failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterInstallPresenter extends BasePresenter<LandlordGasmeterInstallView> {

    public LandlordGasmeterInstallPresenter(LandlordGasmeterInstallView baseView) {
        super(baseView);
    }

    /**
     * The raw BaseModel reaches the view's GasmeterBean-typed callback without any type check at
     * this point.
     */
    public void landlordGasmeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                // When the view is null the error message is dropped rather than throwing.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Results go to onSaveSuccess, so the view can tell a finished save from a detail load.
     */
    public void landlordGasmeterAdd(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel);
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
