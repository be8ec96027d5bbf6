/*
 * Passes the parameter map to apiServer.staffAmmeterFinanceList and forwards the response model to
 * StaffAmmeterFinanceListView.onSuccess. The error text goes to showError when baseView is not
 * null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterFinanceListPresenter extends BasePresenter<StaffAmmeterFinanceListView> {

    public StaffAmmeterFinanceListPresenter(StaffAmmeterFinanceListView view) {
        super(view);
    }
    public void staffAmmeterFinanceList(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterFinanceList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammeterFinanceBeanBaseModel) {
                // The view types this as BaseModel<AmmeterFinanceBean>, a single bean rather than
                // a list.
                baseView.onSuccess(ammeterFinanceBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
