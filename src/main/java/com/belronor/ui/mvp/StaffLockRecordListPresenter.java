/*
 * Sends params to apiServer.staffLockRecordList via addDisposable. It gives the result to the
 * view's onSuccess, or an error message to showError when a view is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockRecordListPresenter extends BasePresenter<StaffLockRecordListView> {
    public StaffLockRecordListPresenter(StaffLockRecordListView baseView) {
        super(baseView);
    }

    public void staffLockRecordList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockRecordList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw model reaches a BaseModel<LockRecordBean> parameter by unchecked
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
