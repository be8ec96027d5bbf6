/*
 * Sends a save request built from caller-supplied parameters and routes the outcome back to an
 * AmmeterSettingCurrentsView. The params map goes to apiServer unchanged; the presenter neither
 * reads nor checks it. The response is handled by a BaseObserver tied to the same view, which
 * forwards success to onSaveSuccess and failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSettingCurrentsPresenter extends BasePresenter<AmmeterSettingCurrentsView> {

    public AmmeterSettingCurrentsPresenter(AmmeterSettingCurrentsView baseView) {
        super(baseView);
    }

    public void ammeterSettingCurrentsSave(HashMap<String, String> params) {
        // The observer uses the raw BaseModel type, so the save response reaches the view without
        // a typed payload.
        addDisposable(apiServer.ammeterSettingCurrentsSave(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        AmmeterSettingCurrentsPresenter.this.baseView.onSaveSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // The error message reaches the view only while baseView is non-null;
                        // otherwise it is dropped.
                        if (AmmeterSettingCurrentsPresenter.this.baseView != null) {
                            AmmeterSettingCurrentsPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }
}
