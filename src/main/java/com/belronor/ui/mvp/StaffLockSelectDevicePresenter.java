/*
 * Backs a lock device selection screen with two calls. staffLockSelectDevice loads a list of
 * LockSelectDeviceBean for onSuccess, and staffLockBindDevice submits params with its result sent
 * to onBindSuccess. Both forward params unchanged and report errors through showError, so the
 * error callback alone does not say which request failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockSelectDevicePresenter extends BasePresenter<StaffLockSelectDeviceView> {
    public StaffLockSelectDevicePresenter(StaffLockSelectDeviceView baseView) {
        super(baseView);
    }

    public void staffLockSelectDevice(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockSelectDevice(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Expected payload is a List of LockSelectDeviceBean, reached by unchecked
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

    public void staffLockBindDevice(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockBindDevice(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The bind result is passed untyped, on a separate callback from the device list.
                baseView.onBindSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
