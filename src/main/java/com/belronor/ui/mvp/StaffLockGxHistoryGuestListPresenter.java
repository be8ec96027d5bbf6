/*
 * Sends params to apiServer.staffLockGxHistoryGuestList through addDisposable. It forwards the
 * result to the view's onSuccess, or an error message to showError when the view is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockGxHistoryGuestListPresenter extends BasePresenter<StaffLockGxHistoryGuestListView> {
    public StaffLockGxHistoryGuestListPresenter(StaffLockGxHistoryGuestListView baseView) {
        super(baseView);
    }

    public void staffLockGxHistoryGuestList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockGxHistoryGuestList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The model is expected to wrap a single LockGxHistoryGuestBean, not a list, and
                // the raw type is converted unchecked.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
