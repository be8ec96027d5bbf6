/*
 * Loads the user's feedback list. The one method sends the caller's parameter map to
 * apiServer.userFeedbackList through addDisposable. On success the observer passes the response to
 * the view's onSuccess; on failure it shows the message if a view is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserFeedbackListPresenter extends BasePresenter<UserFeedbackListView> {

    public UserFeedbackListPresenter(UserFeedbackListView baseView) {
        super(baseView);
    }

    public void userFeedbackList(HashMap<String,String> params) {
        addDisposable(apiServer.userFeedbackList(params), new BaseObserver(baseView) {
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
