/*
 * Sends the caller's params to apiServer.staffGasmeterFinanceList through addDisposable and routes
 * the outcome to the attached view. A success result goes to onSuccess, and an error message goes
 * to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffGasmeterFinanceListPresenter extends BasePresenter<StaffGasmeterFinanceListView> {
    public StaffGasmeterFinanceListPresenter(StaffGasmeterFinanceListView baseView) {
        super(baseView);
    }

    public void staffGasmeterFinanceList(HashMap<String, String> params) {
        // The raw BaseModel handed to onSuccess meets the view's BaseModel<GasmeterFinanceBean>
        // parameter by unchecked conversion, so its payload type is assumed here, not checked.
        addDisposable(apiServer.staffGasmeterFinanceList(params), new BaseObserver<BaseModel>(baseView) {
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
}
