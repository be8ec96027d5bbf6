/*
 * Requests the staff ammeter central list through apiServer with the caller's params and passes
 * the typed reply to the view. The view is given to the constructor and to each observer as
 * baseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterCentralBean;

import java.util.HashMap;

public class StaffAmmeterCentralListPresenter extends BasePresenter<StaffAmmeterCentralListView> {

    public StaffAmmeterCentralListPresenter(StaffAmmeterCentralListView mView) {
        super(mView);
    }

    public void staffAmmeterCentralList(HashMap<String, String> params) {
        // The request and its observer go to addDisposable together. The observer sends success to
        // the view's onSuccess with the whole BaseModel<AmmeterCentralBean>, and failure to
        // showError.
        addDisposable(apiServer.staffAmmeterCentralList(params), new BaseObserver<BaseModel<AmmeterCentralBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AmmeterCentralBean> model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // With no view attached, the error message is dropped instead of shown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
