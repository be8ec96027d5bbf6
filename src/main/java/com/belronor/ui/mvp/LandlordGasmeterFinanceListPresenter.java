/*
 * Fetches gas meter finance records with the caller's params and forwards the raw response to
 * LandlordGasmeterFinanceListView, whose callback types the payload as a single
 * GasmeterFinanceBean rather than a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterFinanceListPresenter extends BasePresenter<LandlordGasmeterFinanceListView> {

    public LandlordGasmeterFinanceListPresenter(LandlordGasmeterFinanceListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterFinanceList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterFinanceList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // A failure that arrives with no view attached is dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
