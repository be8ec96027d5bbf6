/*
 * Sends the caller's parameter map to apiServer.lockSettingSmsSave and routes the outcome back to
 * its LockSettingSmsView: a success goes to onSaveSuccess and an error message goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LockSettingSmsPresenter extends BasePresenter<LockSettingSmsView> {

    public LockSettingSmsPresenter(LockSettingSmsView view) {
        super(view);
    }

    /**
     * The map is passed as-is, and the request and its observer are handed to addDisposable from
     * BasePresenter.
     */
    public void lockSettingSmsSave(HashMap<String,String> map) {
        addDisposable(apiServer.lockSettingSmsSave(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                // When baseView is null, the error message is dropped instead of shown.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
