/*
 * Calls apiServer.lockSelectSms with the caller's params and reports to a LockSelectSmsView,
 * sending the reply to onSuccess and error text to showError when a view exists.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LockSelectSmsPresenter extends BasePresenter<LockSelectSmsView> {
    public LockSelectSmsPresenter(LockSelectSmsView baseView) {
        super(baseView);
    }
    /**
     * The raw BaseModel reaches the typed onSuccess unchecked, so its List of SelectSmsBean is not
     * verified here.
     */
    public void lockSelectSms(HashMap<String, String> params) {
        addDisposable(apiServer.lockSelectSms(params),new BaseObserver(baseView) {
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
