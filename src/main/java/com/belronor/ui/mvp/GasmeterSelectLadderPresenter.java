/*
 * Fetches a list of SelectLadderBean entries and delivers it to a GasmeterSelectLadderView. The
 * caller's parameter map reaches apiServer unmodified. A BaseObserver bound to the view forwards
 * the complete BaseModel<List<SelectLadderBean>> to onSuccess, so the view handles an empty list
 * itself, and sends failure messages to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SelectLadderBean;

import java.util.HashMap;
import java.util.List;

public class GasmeterSelectLadderPresenter extends BasePresenter<GasmeterSelectLadderView> {

    public GasmeterSelectLadderPresenter(GasmeterSelectLadderView baseView) {
        super(baseView);
    }

    public void gasmeterSelectLadder(HashMap<String, String> params) {
        // The observer's list type must match both the apiServer response and the view's onSuccess
        // parameter.
        addDisposable(apiServer.gasmeterSelectLadder(params),
                new BaseObserver<BaseModel<List<SelectLadderBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SelectLadderBean>> baseModel) {
                        GasmeterSelectLadderPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // Errors reach the view only when baseView is non-null.
                        if (GasmeterSelectLadderPresenter.this.baseView != null) {
                            GasmeterSelectLadderPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
