/*
 * Serves a gas meter list screen with two calls that share one view. staffGasmeterList delivers to
 * onGasmeterSuccess, and staffGasmeterHouseList delivers to onGasmeterHouseSuccess. Each call is
 * handed to addDisposable on its own, and the presenter keeps no state between them. Both send an
 * error message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterListPresenter extends BasePresenter<StaffGasmeterListView> {
    public StaffGasmeterListPresenter(StaffGasmeterListView baseView) {
        super(baseView);
    }

    public void staffGasmeterList(HashMap<String, String> params) {
        addDisposable(apiServer.staffGasmeterList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The view's parameter expects a List of GasmeterBean; the raw model reaches it by
                // unchecked conversion.
                baseView.onGasmeterSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void staffGasmeterHouseList(HashMap<String, String> params) {
        addDisposable(apiServer.staffGasmeterHouseList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Here the list is expected to hold GasmeterHouseBean items instead, on a separate
                // callback.
                baseView.onGasmeterHouseSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
