/*
 * Loads three meter lists for one UserPaymentListView. Each comes from its own apiServer endpoint,
 * takes the caller's map unchanged and is registered with addDisposable. Ammeter, watermeter and
 * gasmeter replies go to onAmmeterSuccess, onWetermeterSuccess and onGasmeterSuccess, so results
 * arriving in any order land in the right callback. Errors from all three share showError, guarded
 * by a null check on the view, and carry only a message, so the view cannot tell which list
 * failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserPaymentListPresenter extends BasePresenter<UserPaymentListView> {

    public UserPaymentListPresenter(UserPaymentListView baseView) {
        super(baseView);
    }

    /**
     * Each of the three methods can be called alone; none of them waits on or triggers another.
     */
    public void userAmmeterList(HashMap<String, String> map) {
        addDisposable(apiServer.userAmmeterList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAmmeterSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userWatermeterList(HashMap<String, String> map) {
        addDisposable(apiServer.userWatermeterList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onWetermeterSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userGasmeterList(HashMap<String, String> map) {
        addDisposable(apiServer.userGasmeterList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGasmeterSuccess(model);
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
