/*
 * Fetches a list of SelectSmsBean entries and delivers it to a GasmeterSelectSmsView. The caller's
 * map passes to apiServer unread. A BaseObserver created with the view forwards the whole
 * BaseModel<List<SelectSmsBean>> to onSuccess, leaving unpacking and empty-list handling to the
 * view, and sends failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectSmsBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectSmsPresenter extends BasePresenter<GasmeterSelectSmsView> {

    public GasmeterSelectSmsPresenter(GasmeterSelectSmsView baseView) {
        super(baseView);
    }

    public void gasmeterSelectSms(HashMap<String, String> params) {
        // The observer's list type must match both the apiServer response and the view's onSuccess
        // parameter.
        addDisposable(apiServer.gasmeterSelectSms(params),
                new BaseObserver<BaseModel<List<SelectSmsBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectSmsBean>> baseModel) {
                        GasmeterSelectSmsPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // The error message is shown only while baseView is non-null.
                        if (GasmeterSelectSmsPresenter.this.baseView != null) {
                            GasmeterSelectSmsPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
