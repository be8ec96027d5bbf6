/*
 * Fetches a gas meter's details and sends a switch request through the inherited API service,
 * reporting to LandlordGasmeterDetailView. Detail results reach onSuccess and switch results reach
 * onGasmeterSwitchSuccess; the presenter does not reload details after a switch, so any refresh is
 * triggered by the caller.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterDetailPresenter extends BasePresenter<LandlordGasmeterDetailView> {

    public LandlordGasmeterDetailPresenter(LandlordGasmeterDetailView baseView) {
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
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void gasmeterSwitch(HashMap<String, String> params) {
        // The switch params go through unchanged, and the response is forwarded without being
        // read.
        addDisposable(apiServer.gasmeterSwitch(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGasmeterSwitchSuccess(bean);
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
