/*
 * Reads and writes gas meter control settings through the inherited API service for a
 * LandlordGasmeterControlView. Detail results go to onSuccess and setting results to
 * onControlSuccess, so a screen that issues both can tell them apart; both share the showError
 * failure path.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterControlPresenter extends BasePresenter<LandlordGasmeterControlView> {

    public LandlordGasmeterControlPresenter(LandlordGasmeterControlView baseView) {
        super(baseView);
    }

    public void landlordGasmeterControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterControlDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordGasmeterControlSetting(HashMap<String, String> params) {
        // This request stands alone: nothing loaded by the detail call is stored here, so the
        // caller builds the full params map.
        addDisposable(apiServer.landlordGasmeterControlSetting(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onControlSuccess(bean);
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
