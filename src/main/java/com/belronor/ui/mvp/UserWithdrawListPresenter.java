/*
 * Requests the withdrawal list through apiServer.userWithdrawList with the caller's parameter map
 * and hands the reply to UserWithdrawListView.onSuccess. On failure, the message goes to showError
 * if baseView is still set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserWithdrawListPresenter extends BasePresenter<UserWithdrawListView> {

    public UserWithdrawListPresenter(UserWithdrawListView baseView) {
        super(baseView);
    }

    /**
     * The map's keys and values reach apiServer unchanged, because the presenter adds none.
     */
    public void userWithdrawList(HashMap<String, String> hashMap) {
        addDisposable(apiServer.userWithdrawList(hashMap), new BaseObserver(baseView) {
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
