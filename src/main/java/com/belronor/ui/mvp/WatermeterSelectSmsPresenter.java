/*
 * Requests the SMS selection through apiServer.watermeterSelectSms and forwards the reply to
 * WatermeterSelectSmsView.onSuccess; on failure the message reaches showError if baseView is
 * non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class WatermeterSelectSmsPresenter extends BasePresenter<WatermeterSelectSmsView> {

    public WatermeterSelectSmsPresenter(WatermeterSelectSmsView baseView) {
        super(baseView);
    }

    public void watermeterSelectSms(HashMap<String, String> hashMap) {
        addDisposable(apiServer.watermeterSelectSms(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The model is forwarded raw, so its SelectSmsBean items are only cast where the
                // view reads them.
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
