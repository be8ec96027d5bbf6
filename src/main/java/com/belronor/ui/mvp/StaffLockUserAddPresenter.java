/*
 * Submits a new lock user through apiServer.staffLockUserAdd with the caller's parameter map and
 * passes the untyped BaseModel reply to onSuccess without inspecting it. The observer is
 * registered through addDisposable, and errors go to showError only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockUserAddPresenter extends BasePresenter<StaffLockUserAddView> {

    public StaffLockUserAddPresenter(StaffLockUserAddView baseView) {
        super(baseView);
    }

    public void staffLockUserAdd(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockUserAdd(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
