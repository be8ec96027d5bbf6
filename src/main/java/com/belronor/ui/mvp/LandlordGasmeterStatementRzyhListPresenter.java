/*
 * Presenter with one request, landlordGasmeterStatementRzyhList, which passes its params map to
 * apiServer and registers the call with addDisposable and a BaseObserver built around the view.
 * Results go to onSuccess and error messages go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterStatementRzyhListPresenter extends BasePresenter<LandlordGasmeterStatementRzyhListView> {

    public LandlordGasmeterStatementRzyhListPresenter(LandlordGasmeterStatementRzyhListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterStatementRzyhList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterStatementRzyhList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                // When the view is null this branch does nothing, so the failure goes unreported.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
