/*
 * Queries apiServer.selectAmmeter with a parameter map and forwards the result to
 * SelectAmmeterView. The response model goes to onSuccess, and an error string goes to showError
 * when a view is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class SelectAmmeterPresenter extends BasePresenter<SelectAmmeterView> {

    public SelectAmmeterPresenter(SelectAmmeterView view) {
        super(view);
    }

    public void selectAmmeter(HashMap<String, String> map) {
        addDisposable(apiServer.selectAmmeter(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel selectAmmeterBean) {
                // The raw BaseModel reaches the typed onSuccess through an unchecked conversion,
                // so element types are not verified here.
                baseView.onSuccess(selectAmmeterBean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
