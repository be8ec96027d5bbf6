/*
 * Fetches a list of SelectPooledBean entries and delivers it to a GasmeterSelectPooledView. The
 * caller's parameter map passes to apiServer unchanged. A BaseObserver tied to the view forwards
 * the whole BaseModel<List<SelectPooledBean>> to onSuccess, so the view unpacks the list and
 * handles emptiness, and sends failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectPooledBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectPooledPresenter extends BasePresenter<GasmeterSelectPooledView> {

    public GasmeterSelectPooledPresenter(GasmeterSelectPooledView baseView) {
        super(baseView);
    }

    public void gasmeterSelectPooled(HashMap<String, String> params) {
        // The observer's list type must match the apiServer response and the view's onSuccess
        // parameter.
        addDisposable(apiServer.gasmeterSelectPooled(params),
                new BaseObserver<BaseModel<List<SelectPooledBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectPooledBean>> baseModel) {
                        GasmeterSelectPooledPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null view makes the error branch do nothing.
                        if (GasmeterSelectPooledPresenter.this.baseView != null) {
                            GasmeterSelectPooledPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
