/*
 * Sends params to apiServer.staffLockGeneralDetail via addDisposable. It hands the result to the
 * view's onSuccess, or an error message to showError if a view is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockGeneralDetailPresenter extends BasePresenter<StaffLockGeneralDetailView> {
    public StaffLockGeneralDetailPresenter(StaffLockGeneralDetailView baseView) {
        super(baseView);
    }

    public void staffLockGeneralDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockGeneralDetail(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Unchecked conversion from the raw BaseModel to BaseModel<GeneralBean>.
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
