/*
 * Fetches a list of SelectPriceBean entries and delivers it to a GasmeterSelectPriceView. The
 * parameter map goes to apiServer as built by the caller. The BaseObserver bound to the view
 * passes the whole BaseModel<List<SelectPriceBean>> to onSuccess, where the view unpacks the list,
 * and routes error messages to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectPriceBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectPricePresenter extends BasePresenter<GasmeterSelectPriceView> {

    public GasmeterSelectPricePresenter(GasmeterSelectPriceView baseView) {
        super(baseView);
    }

    public void gasmeterSelectPrice(HashMap<String, String> params) {
        // The request and its observer are registered together through addDisposable, inherited
        // from BasePresenter.
        addDisposable(apiServer.gasmeterSelectPrice(params),
                new BaseObserver<BaseModel<List<SelectPriceBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectPriceBean>> baseModel) {
                        GasmeterSelectPricePresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are dropped when no view is attached.
                        if (GasmeterSelectPricePresenter.this.baseView != null) {
                            GasmeterSelectPricePresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
