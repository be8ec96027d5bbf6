/*
 * Requests the user ammeter ladder list with the caller's params and passes the reply to
 * UserAmmeterLadderListView.onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAmmeterLadderListPresenter extends BasePresenter<UserAmmeterLadderListView>{
    public UserAmmeterLadderListPresenter(UserAmmeterLadderListView mView) {
        super(mView);
    }

    public void userAmmeterLadderList(HashMap<String, String> params) {
        // The raw BaseModel reaches the view unchecked, where it is typed as carrying an
        // AmmeterLadderBean.
        addDisposable(apiServer.userAmmeterLadderList(params), new BaseObserver(baseView) {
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
