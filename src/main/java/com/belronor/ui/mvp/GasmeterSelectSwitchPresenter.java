/*
 * Fetches a list of SelectSwitchBean entries and delivers it to a GasmeterSelectSwitchView. The
 * parameter map is handed to apiServer unchanged. The BaseObserver tied to the view passes the
 * whole BaseModel<List<SelectSwitchBean>> to onSuccess, so the view unpacks the list and handles
 * the empty case, and routes error messages to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectSwitchBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectSwitchPresenter extends BasePresenter<GasmeterSelectSwitchView> {

    public GasmeterSelectSwitchPresenter(GasmeterSelectSwitchView baseView) {
        super(baseView);
    }

    public void gasmeterSelectSwitch(HashMap<String, String> params) {
        // The request is registered through addDisposable with an observer built from the same
        // baseView.
        addDisposable(apiServer.gasmeterSelectSwitch(params),
                new BaseObserver<BaseModel<List<SelectSwitchBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectSwitchBean>> baseModel) {
                        GasmeterSelectSwitchPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // With a null view the error branch does nothing.
                        if (GasmeterSelectSwitchPresenter.this.baseView != null) {
                            GasmeterSelectSwitchPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
