/*
 * Requests the charge selection through apiServer.watermeterSelectCharge and forwards the reply to
 * WatermeterSelectChargeView.onSuccess; failures are shown through showError while baseView is
 * set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class WatermeterSelectChargePresenter extends BasePresenter<WatermeterSelectChargeView> {

    public WatermeterSelectChargePresenter(WatermeterSelectChargeView baseView) {
        super(baseView);
    }

    public void watermeterSelectCharge(HashMap<String, String> hashMap) {
        addDisposable(apiServer.watermeterSelectCharge(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw BaseModel is passed on as received, so the SelectChargeBean element type
                // is only checked where the view reads the list.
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
