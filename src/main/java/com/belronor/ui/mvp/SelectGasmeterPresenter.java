/*
 * Passes the parameter map to apiServer.selectGasmeter and delivers the outcome to
 * SelectGasmeterView: onSuccess gets the response model and showError gets an error message.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class SelectGasmeterPresenter extends BasePresenter<SelectGasmeterView> {
    public SelectGasmeterPresenter(SelectGasmeterView view) {
        super(view);
    }

    public void selectGasmeter(HashMap<String, String> map) {
        addDisposable(apiServer.selectGasmeter(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel selectGasmeterBeanBaseModel) {
                baseView.onSuccess(selectGasmeterBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                // The null check keeps an error from being forwarded when no view is set.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
