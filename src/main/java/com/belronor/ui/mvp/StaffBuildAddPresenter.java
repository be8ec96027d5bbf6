/*
 * Sends the caller's map to apiServer.staffBuildAdd through the inherited addDisposable. A success
 * response is handed to the view's onSuccess, and an error message goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffBuildAddPresenter extends BasePresenter<StaffBuildAddView> {
    public StaffBuildAddPresenter(StaffBuildAddView baseView) {
        super(baseView);
    }

    public void staffBuildAdd(HashMap<String, String> map) {
        // The BaseObserver gets the same baseView that receives the callbacks below.
        addDisposable(apiServer.staffBuildAdd(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // If baseView is null, the error is dropped instead of reported.
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
