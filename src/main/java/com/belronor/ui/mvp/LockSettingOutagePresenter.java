/*
 * Sends a lock outage save request through apiServer and reports to a LockSettingOutageView,
 * calling onSaveSuccess on a reply and showError with the message on failure.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LockSettingOutagePresenter extends BasePresenter<LockSettingOutageView> {
    public LockSettingOutagePresenter(LockSettingOutageView baseView) {
        super(baseView);
    }

    /**
     * params carries the values to save exactly as the caller built them; the reply goes to
     * onSaveSuccess rather than onSuccess.
     */
    public void lockSettingOutageSave(HashMap<String, String> params) {
        addDisposable(apiServer.lockSettingOutageSave(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSaveSuccess(o);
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
