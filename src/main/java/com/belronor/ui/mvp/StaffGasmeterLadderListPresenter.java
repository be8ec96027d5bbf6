/*
 * Sends params to apiServer.staffGasmeterLadderList via addDisposable. It passes the result to the
 * view's onSuccess, or passes the error message to showError when a view is attached.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterLadderListPresenter extends BasePresenter<StaffGasmeterLadderListView> {
    public StaffGasmeterLadderListPresenter(StaffGasmeterLadderListView baseView) {
        super(baseView);
    }

    public void staffGasmeterLadderList(HashMap<String, String> params) {
        addDisposable(apiServer.staffGasmeterLadderList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The raw BaseModel reaches BaseModel<GasmeterLadderBean> by unchecked conversion,
                // so the payload type is not verified here.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
