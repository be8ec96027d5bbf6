/*
 * Fetches the water meter use log through apiServer.userWatermeterUselogList and forwards the
 * reply to UserWatermeterUselogListView.onSuccess; failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserWatermeterUselogListPresenter extends BasePresenter<UserWatermeterUselogListView> {

    public UserWatermeterUselogListPresenter(UserWatermeterUselogListView baseView) {
        super(baseView);
    }

    /**
     * The caller's map is sent to apiServer as given, since this method adds no keys of its own.
     */
    public void userWatermeterUselogList(HashMap<String, String> hashMap) {
        addDisposable(apiServer.userWatermeterUselogList(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw BaseModel is passed on as received, so its list element type is only
                // checked where the view reads the items.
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
