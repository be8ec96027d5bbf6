/*
 * Backs a timer edit screen with two requests. userAmmeterTimerDetail loads the timer into
 * onSuccess, and userAmmeterTimerEdit submits changes and reports through onEditSuccess. Both pass
 * the params map unchanged and route failures to showError while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAmmeterTimerEditPresenter extends BasePresenter<UserAmmeterTimerEditView>{
    public UserAmmeterTimerEditPresenter(UserAmmeterTimerEditView mView) {
        super(mView);
    }

    public void userAmmeterTimerDetail(HashMap<String, String> params)
    {
        addDisposable(apiServer.userAmmeterTimerDetail(params), new BaseObserver(baseView) {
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

    /**
     * A separate onEditSuccess lets the view handle a saved edit apart from the initial TimerBean
     * load.
     */
    public void userAmmeterTimerEdit(HashMap<String, String> params) {
        addDisposable(apiServer.userAmmeterTimerEdit(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onEditSuccess(models);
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
