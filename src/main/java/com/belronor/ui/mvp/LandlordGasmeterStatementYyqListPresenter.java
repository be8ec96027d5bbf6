/*
 * Presenter with one request, landlordGasmeterStatementYyqList, which forwards its params map to
 * apiServer and registers the call via addDisposable with a BaseObserver around the view. The
 * result is passed to onSuccess and failures are passed to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterStatementYyqListPresenter extends BasePresenter<LandlordGasmeterStatementYyqListView> {

    public LandlordGasmeterStatementYyqListPresenter(LandlordGasmeterStatementYyqListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterStatementYyqList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterStatementYyqList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                // The null check keeps a missing view from receiving the error, so the message is
                // simply lost.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
