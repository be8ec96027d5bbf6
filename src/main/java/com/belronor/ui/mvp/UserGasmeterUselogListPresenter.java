/*
 * Loads the gas meter use log by sending the caller's map unchanged to
 * apiServer.userGasmeterUselogList and registering the call with addDisposable. A reply goes to
 * the view's onSuccess, which expects a list of GasmeterUselogBean. An error message goes to
 * showError when the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserGasmeterUselogListPresenter extends BasePresenter<UserGasmeterUselogListView> {

    public UserGasmeterUselogListPresenter(UserGasmeterUselogListView baseView) {
        super(baseView);
    }

    public void userGasmeterUselogList(HashMap<String, String> map) {
        addDisposable(apiServer.userGasmeterUselogList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
