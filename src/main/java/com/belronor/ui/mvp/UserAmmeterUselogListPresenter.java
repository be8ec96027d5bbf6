/*
 * Requests the user ammeter use log list with the caller's params and forwards the reply to
 * UserAmmeterUselogListView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAmmeterUselogListPresenter extends BasePresenter<UserAmmeterUselogListView>{
    public UserAmmeterUselogListPresenter(UserAmmeterUselogListView mView) {
        super(mView);
    }

    public void userAmmeterUselogList(HashMap<String, String> params)
    {
        // The raw BaseModel reaches the view unchecked, where it is typed as a List of
        // AmmeterUselogBean.
        addDisposable(apiServer.userAmmeterUselogList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSuccess(models);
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
