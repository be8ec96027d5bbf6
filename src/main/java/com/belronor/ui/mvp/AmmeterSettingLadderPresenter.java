/*
 * Sends a save request from a caller-built parameter map and reports the result to an
 * AmmeterSettingLadderView. The map passes to apiServer untouched. A BaseObserver bound to the
 * view then forwards a successful response to onSaveSuccess, or an error message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class AmmeterSettingLadderPresenter extends BasePresenter<AmmeterSettingLadderView> {

    public AmmeterSettingLadderPresenter(AmmeterSettingLadderView baseView) {
        super(baseView);
    }

    public void ammeterSettingLadderSave(HashMap<String, String> params) {
        addDisposable(apiServer.ammeterSettingLadderSave(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        AmmeterSettingLadderPresenter.this.baseView.onSaveSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null view turns an error into a silent no-op instead of a call on
                        // null.
                        if (AmmeterSettingLadderPresenter.this.baseView != null) {
                            AmmeterSettingLadderPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }
}
