/*
 * Fetches lock debug details through apiServer and forwards them to a LockDebugView, sending
 * replies to onSuccess and error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LockDebugPresenter extends BasePresenter<LockDebugView> {

    public LockDebugPresenter(LockDebugView baseView) {
        super(baseView);
    }
    /**
     * Each call issues its own request; the caller fills params, since nothing here adds keys.
     */
    public void landlordLockDebugDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockDebugDetail(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess(o);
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
