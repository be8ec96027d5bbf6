/*
 * Presenter with one request, landlordGasmeterStatementZyqList, which passes its params map
 * unchanged to apiServer and registers the call through addDisposable with a BaseObserver around
 * the view. Success calls onSuccess and failure calls showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterStatementZyqListPresenter extends BasePresenter<LandlordGasmeterStatementZyqListView> {

    public LandlordGasmeterStatementZyqListPresenter(LandlordGasmeterStatementZyqListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterStatementZyqList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterStatementZyqList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }
            @Override
            public void onError(String msg) {
                // A null view causes the error to be skipped rather than raising an exception
                // here.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
