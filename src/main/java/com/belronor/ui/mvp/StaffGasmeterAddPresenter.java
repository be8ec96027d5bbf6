/*
 * Its only request is apiServer.staffGasmeterDetail with the caller's map, sent through
 * addDisposable. The raw BaseModel is relayed to onSuccess, whose signature expects a
 * GasmeterBean. An error message goes to showError unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterAddPresenter extends BasePresenter<StaffGasmeterAddView> {
    public StaffGasmeterAddPresenter(StaffGasmeterAddView baseView) {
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
                // A null baseView means the error is silently ignored.
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
