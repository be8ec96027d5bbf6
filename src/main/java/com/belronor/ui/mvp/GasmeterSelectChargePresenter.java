/*
 * Fetches a list of SelectChargeBean entries and delivers it to a GasmeterSelectChargeView. The
 * parameter map goes to apiServer exactly as the caller built it. The BaseObserver tied to the
 * view passes the whole BaseModel<List<SelectChargeBean>> to onSuccess, leaving unpacking and any
 * empty-list handling to the view, and sends failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectChargeBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectChargePresenter extends BasePresenter<GasmeterSelectChargeView> {

    public GasmeterSelectChargePresenter(GasmeterSelectChargeView baseView) {
        super(baseView);
    }

    public void gasmeterSelectCharge(HashMap<String, String> params) {
        // addDisposable receives both the request and its observer, so the subscription is handed
        // to BasePresenter.
        addDisposable(apiServer.gasmeterSelectCharge(params),
                new BaseObserver<BaseModel<List<SelectChargeBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectChargeBean>> baseModel) {
                        GasmeterSelectChargePresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null view turns the error branch into a no-op.
                        if (GasmeterSelectChargePresenter.this.baseView != null) {
                            GasmeterSelectChargePresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
