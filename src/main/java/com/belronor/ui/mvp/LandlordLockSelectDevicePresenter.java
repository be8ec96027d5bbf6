/*
 * Supports picking and binding a lock device. landlordLockSelectDevice fetches candidates and
 * reports them to onSuccess, and landlordLockBindDevice submits a binding and reports to
 * onBindSuccess. Each call takes its own parameter map and nothing here links the two, so the
 * caller must place any chosen device in the bind call's map.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockSelectDevicePresenter extends BasePresenter<LandlordLockSelectDeviceView> {

    public LandlordLockSelectDevicePresenter(LandlordLockSelectDeviceView baseView) {
        super(baseView);
    }

    public void landlordLockSelectDevice(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockSelectDevice(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockBindDevice(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockBindDevice(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Only success is signalled; the bind response model is passed through untyped.
                baseView.onBindSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
