/*
 * Sends an SMS setting save request and reports the outcome to an AmmeterSettingSmsView. The
 * parameter map is passed through unchanged to apiServer. The BaseObserver built with the view
 * calls onSaveSuccess with the raw response, or showError with the message.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSettingSmsPresenter extends BasePresenter<AmmeterSettingSmsView> {

    public AmmeterSettingSmsPresenter(AmmeterSettingSmsView baseView) {
        super(baseView);
    }

    public void ammeterSettingSmsSave(HashMap<String, String> params) {
        addDisposable(apiServer.ammeterSettingSmsSave(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        AmmeterSettingSmsPresenter.this.baseView.onSaveSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // A missing view makes the error branch do nothing rather than fail.
                        if (AmmeterSettingSmsPresenter.this.baseView != null) {
                            AmmeterSettingSmsPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }
}
