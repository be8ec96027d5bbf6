/*
 * Submits the params to apiServer.staffLockAdd through addDisposable and reports back to the view.
 * The untyped result model goes to onSuccess, and an error message goes to showError if the view
 * is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockAddPresenter extends BasePresenter<StaffLockAddView> {
    public StaffLockAddPresenter(StaffLockAddView baseView) {
        super(baseView);
    }

    public void staffLockAdd(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockAdd(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // No payload type is expected; the view receives the model as is.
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
