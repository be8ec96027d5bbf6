/*
 * Fetches a gas meter's details through the same service call that LandlordGasmeterDetailPresenter
 * uses and forwards the raw response to LandlordGasmeterAddView.onSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterAddPresenter extends BasePresenter<LandlordGasmeterAddView> {

    public LandlordGasmeterAddPresenter(LandlordGasmeterAddView baseView) {
        super(baseView);
    }

    public void landlordGasmeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors reach showError only when a view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
