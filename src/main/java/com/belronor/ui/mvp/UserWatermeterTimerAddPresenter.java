/*
 * Submits a new water-meter timer. The parameter map goes to apiServer.userWatermeterTimerAdd. The
 * untyped BaseModel reply goes to onSuccess, and failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserWatermeterTimerAddPresenter extends BasePresenter<UserWatermeterTimerAddView> {
    public UserWatermeterTimerAddPresenter(UserWatermeterTimerAddView view) {
        super(view);
    }

    public void userWatermeterTimerAdd(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterTimerAdd(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // A failure is shown only when a view is attached.
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
