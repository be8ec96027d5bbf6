/*
 * Fetches a GasmeterErrlogBean record and delivers it to a GasmeterErrlogView. The caller's
 * parameter map passes unchanged to apiServer. A BaseObserver built with the view forwards the
 * typed response to onSuccess, or the error message to showError while the view is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.GasmeterErrlogBean;

import java.util.HashMap;

public class GasmeterErrlogPresenter extends BasePresenter<GasmeterErrlogView> {

    public GasmeterErrlogPresenter(GasmeterErrlogView baseView) {
        super(baseView);
    }

    public void gasmeterErrlog(HashMap<String, String> params) {
        // The observer's generic type must match the apiServer call's response type and the view's
        // onSuccess parameter.
        addDisposable(apiServer.gasmeterErrlog(params),
                new BaseObserver<BaseModel<GasmeterErrlogBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<GasmeterErrlogBean> baseModel) {
                        GasmeterErrlogPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are skipped when no view is attached.
                        if (GasmeterErrlogPresenter.this.baseView != null) {
                            GasmeterErrlogPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
