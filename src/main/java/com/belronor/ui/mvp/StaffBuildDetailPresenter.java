/*
 * Requests details through apiServer.staffBuildDetail with the caller's map. The raw BaseModel
 * goes to the view's onSuccess, which expects a BuildBean payload. Failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffBuildDetailPresenter extends BasePresenter<StaffBuildDetailView> {
    public StaffBuildDetailPresenter(StaffBuildDetailView baseView) {
        super(baseView);
    }

    public void staffBuildDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffBuildDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // A null baseView turns the error into a no-op.
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
