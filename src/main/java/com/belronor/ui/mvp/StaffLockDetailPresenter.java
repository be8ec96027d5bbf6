/*
 * Sends params to apiServer.staffLockDetail through addDisposable. It delivers the result to the
 * view's onSuccess, or the error message to showError when the view is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockDetailPresenter extends BasePresenter<StaffLockDetailView> {
    public StaffLockDetailPresenter(StaffLockDetailView baseView) {
        super(baseView);
    }

    public void staffLockDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockDetail(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw model is passed to a parameter typed BaseModel<LockBean> by unchecked
                // conversion.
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
