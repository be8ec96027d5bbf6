/*
 * Saves the ammeter charge settings. ammeterSettingChargeSave sends the parameter map through
 * apiServer.ammeterSettingChargeSave and passes the call, with an observer, to addDisposable.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSettingChargePresenter extends BasePresenter<AmmeterSettingChargeView> {
    public AmmeterSettingChargePresenter(AmmeterSettingChargeView mBaseView) {
        super(mBaseView);
    }

    public void ammeterSettingChargeSave(HashMap<String, String> mapParams) {
        addDisposable(apiServer.ammeterSettingChargeSave(mapParams), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                    // A successful reply goes to onSaveSuccess as an untyped BaseModel, not to an
                    // onSuccess method.
                    baseView.onSaveSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) baseView.showError(msg);
            }
        });
    }

}
