/*
 * Saves charge settings through apiServer.watermeterSettingChargeSave and reports the result to
 * WatermeterSettingChargeView.onSaveSuccess. Failures go to showError while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class WatermeterSettingChargePresenter extends BasePresenter<WatermeterSettingChargeView> {

    public WatermeterSettingChargePresenter(WatermeterSettingChargeView baseView) {
        super(baseView);
    }

    /**
     * The map holds the settings to save and is sent unchanged; the reply is handed on as a raw
     * BaseModel with no typed body.
     */
    public void watermeterSettingChargeSave(HashMap<String, String> hashMap) {
        addDisposable(apiServer.watermeterSettingChargeSave(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model);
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
