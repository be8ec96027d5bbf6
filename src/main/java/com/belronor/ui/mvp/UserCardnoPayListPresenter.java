/*
 * Loads the card payment list. The one method sends the caller's parameter map to
 * apiServer.userCardnoPayList through addDisposable. On success the observer passes the response
 * model straight to the view's onSuccess; on failure it shows the message.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserCardnoPayListPresenter extends BasePresenter<UserCardnoPayListView> {

    public UserCardnoPayListPresenter(UserCardnoPayListView baseView) {
        super(baseView);
    }

    public void userCardnoPayList(HashMap<String,String> params) {
        addDisposable(apiServer.userCardnoPayList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // If no view is attached when the error arrives, the message is dropped rather
                // than shown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
