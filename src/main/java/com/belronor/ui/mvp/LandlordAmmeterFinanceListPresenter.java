/*
 * Requests AmmeterFinanceBean data through apiServer.landlordAmmeterFinanceList with the caller's
 * parameters. It passes the wrapped result to onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterFinanceBean;

import java.util.HashMap;

public class LandlordAmmeterFinanceListPresenter extends BasePresenter<LandlordAmmeterFinanceListView> {

    public LandlordAmmeterFinanceListPresenter(LandlordAmmeterFinanceListView mView) {
        super(mView);
    }

    public void landlordAmmeterFinanceList(HashMap<String, String> params) {
        // The payload is a single AmmeterFinanceBean rather than a List, unlike the guest-history
        // and tutorial presenters.
        addDisposable(apiServer.landlordAmmeterFinanceList(params), new BaseObserver<BaseModel<AmmeterFinanceBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AmmeterFinanceBean> model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
