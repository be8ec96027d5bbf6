/*
 * Fetches and saves one gas meter timer through apiServer and reports each reply to a
 * UserGasmeterTimerEditView. Both calls pass the caller's map through unchanged and give
 * apiServer's result, with an observer, to addDisposable. A detail reply goes to onSuccess, a save
 * reply goes to onEditSuccess, and an error message from either goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserGasmeterTimerEditPresenter extends BasePresenter<UserGasmeterTimerEditView> {

    public UserGasmeterTimerEditPresenter(UserGasmeterTimerEditView baseView) {
        super(baseView);
    }

    public void userGasmeterTimerDetail(HashMap<String, String> map) {
        addDisposable(apiServer.userGasmeterTimerDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // The null check guards only the error path; the success callbacks call baseView
                // directly.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userGasmeterTimerEdit(HashMap<String, String> map) {
        addDisposable(apiServer.userGasmeterTimerEdit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onEditSuccess(model);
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
