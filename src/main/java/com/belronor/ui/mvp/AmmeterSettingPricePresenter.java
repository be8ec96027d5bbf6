/*
 * Sends a price save request and reports the outcome to an AmmeterSettingPriceView. The caller's
 * parameter map goes straight to apiServer. A BaseObserver bound to the view forwards a successful
 * raw BaseModel to onSaveSuccess and any error message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSettingPricePresenter extends BasePresenter<AmmeterSettingPriceView> {

    public AmmeterSettingPricePresenter(AmmeterSettingPriceView baseView) {
        super(baseView);
    }

    public void ammeterSettingPriceSave(HashMap<String, String> params) {
        // The request and its observer go through addDisposable, so the subscription is handed to
        // BasePresenter rather than kept here.
        addDisposable(apiServer.ammeterSettingPriceSave(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        AmmeterSettingPricePresenter.this.baseView.onSaveSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors are shown only while a view is attached; with a null view they
                        // are dropped.
                        if (AmmeterSettingPricePresenter.this.baseView != null) {
                            AmmeterSettingPricePresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }
}
