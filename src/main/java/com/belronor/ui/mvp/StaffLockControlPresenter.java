/*
 * Drives a lock control screen with two calls. staffLockControlDetail fetches a
 * LockControlBean-typed model for onSuccess, and staffLockControlSetting submits params with its
 * result going to onControlSuccess. Params pass through unchanged, and both calls report failures
 * to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockControlPresenter extends BasePresenter<StaffLockControlView> {
    public StaffLockControlPresenter(StaffLockControlView baseView) {
        super(baseView);
    }

    public void staffLockControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockControlDetail(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The model reaches onSuccess(BaseModel<LockControlBean>) by unchecked conversion.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void staffLockControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockControlSetting(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The setting result is forwarded untyped, on its own callback, so the view can
                // tell it apart from the detail load.
                baseView.onControlSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
