/*
 * Submits a gas meter change request with the caller's params and reports completion to
 * LandlordGasmeterChangeView through an untyped BaseModel that it does not inspect.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterChangePresenter extends BasePresenter<LandlordGasmeterChangeView> {

    public LandlordGasmeterChangePresenter(LandlordGasmeterChangeView baseView) {
        super(baseView);
    }

    public void landlordChangeGasmeter(HashMap<String, String> params) {
        addDisposable(apiServer.landlordChangeGasmeter(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // With no view attached, the failure message is dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
