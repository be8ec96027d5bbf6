/*
 * Offers two independent requests. staffGasmeterDetail loads a record and reports to onSuccess,
 * and gasmeterSwitch sends the caller's map to apiServer.gasmeterSwitch and reports to
 * onGasmeterSwitchSuccess. Both send errors to showError unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterDetailPresenter extends BasePresenter<StaffGasmeterDetailView> {
    public StaffGasmeterDetailPresenter(StaffGasmeterDetailView baseView) {
        super(baseView);
    }

    public void staffGasmeterDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffGasmeterDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }

    /**
     * Unlike the other requests here, this calls apiServer.gasmeterSwitch, and its result is kept
     * off onSuccess.
     */
    public void gasmeterSwitch(HashMap<String, String> map) {
        addDisposable(apiServer.gasmeterSwitch(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A separate callback keeps the untyped switch response apart from the
                // GasmeterBean detail response.
                baseView.onGasmeterSwitchSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
