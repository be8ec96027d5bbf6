/*
 * Backs a gas meter install screen with two independent API calls. staffGasmeterDetail loads a
 * record and reports it through onSuccess, while staffGasmeterAdd submits the params and reports
 * through onSaveSuccess. Both send the params unchanged and share the same error path, so
 * showError alone does not tell the view which call failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterInstallPresenter extends BasePresenter<StaffGasmeterInstallView> {
    public StaffGasmeterInstallPresenter(StaffGasmeterInstallView baseView) {
        super(baseView);
    }

    public void staffGasmeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffGasmeterDetail(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void staffGasmeterAdd(HashMap<String, String> params) {
        addDisposable(apiServer.staffGasmeterAdd(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Saving reports on its own callback, so the view can tell a completed add from a
                // loaded detail; the model is passed untyped.
                baseView.onSaveSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
