/*
 * Fetches a list of SelectManualBean entries and delivers it to a GasmeterSelectManualView. The
 * parameter map is forwarded to apiServer without being read. The BaseObserver created with the
 * view passes the whole BaseModel<List<SelectManualBean>> to onSuccess, leaving the view to unpack
 * it, and routes error messages to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectManualBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectManualPresenter extends BasePresenter<GasmeterSelectManualView> {

    public GasmeterSelectManualPresenter(GasmeterSelectManualView baseView) {
        super(baseView);
    }

    public void gasmeterSelectManual(HashMap<String, String> params) {
        // The request is registered through addDisposable with an observer built from the same
        // baseView.
        addDisposable(apiServer.gasmeterSelectManual(params),
                new BaseObserver<BaseModel<List<SelectManualBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectManualBean>> baseModel) {
                        GasmeterSelectManualPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // With no view attached, the error message is discarded.
                        if (GasmeterSelectManualPresenter.this.baseView != null) {
                            GasmeterSelectManualPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
