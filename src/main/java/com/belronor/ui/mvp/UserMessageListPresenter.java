/*
 * Requests apiServer.userExpendList with the caller's map unchanged and registers the call with
 * addDisposable. A reply goes to onSuccess typed as a UserMessageBean model. An error message goes
 * to showError when the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserMessageListPresenter extends BasePresenter<UserMessageListView> {

    public UserMessageListPresenter(UserMessageListView baseView) {
        super(baseView);
    }

    public void userExpendList(HashMap<String, String> map) {
        addDisposable(apiServer.userExpendList(map), new BaseObserver(baseView) {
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
