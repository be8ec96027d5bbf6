/*
 * Presenter with two independent requests that report to one view through separate success
 * callbacks: the meter list goes to onGasmeterSuccess and the house list goes to
 * onGasmeterHouseSuccess. Each passes its params map to apiServer, registers the call with
 * addDisposable and a BaseObserver around the view, and sends failures to showError. Neither
 * method depends on the other, so the class imposes no order between them.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterListPresenter extends BasePresenter<LandlordGasmeterListView> {

    public LandlordGasmeterListPresenter(LandlordGasmeterListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGasmeterSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                // Both requests share showError, so this callback alone does not tell the view
                // which request failed.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordGasmeterHouseList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterHouseList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGasmeterHouseSuccess(baseModel);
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
