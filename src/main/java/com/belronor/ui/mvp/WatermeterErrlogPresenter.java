/*
 * Loads the water meter error log through apiServer.watermeterErrlog and passes the reply to
 * WatermeterErrlogView.onSuccess. Errors go to showError while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class WatermeterErrlogPresenter extends BasePresenter<WatermeterErrlogView> {

    public WatermeterErrlogPresenter(WatermeterErrlogView baseView) {
        super(baseView);
    }

    /**
     * The parameter map goes to apiServer untouched, and the observer is registered through
     * addDisposable together with the request.
     */
    public void watermeterErrlog(HashMap<String, String> hashMap) {
        addDisposable(apiServer.watermeterErrlog(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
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
