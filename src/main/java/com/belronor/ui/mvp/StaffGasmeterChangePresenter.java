/*
 * Sends the caller's map to apiServer.staffChangeGasmeter through the inherited addDisposable. A
 * success response is passed to the view's onSuccess, and a failure message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterChangePresenter extends BasePresenter<StaffGasmeterChangeView> {
    public StaffGasmeterChangePresenter(StaffGasmeterChangeView baseView) {
        super(baseView);
    }

    public void staffChangeGasmeter(HashMap<String, String> map) {
        // The observer shares baseView with the callbacks it invokes.
        addDisposable(apiServer.staffChangeGasmeter(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // An error is dropped while baseView is null.
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
