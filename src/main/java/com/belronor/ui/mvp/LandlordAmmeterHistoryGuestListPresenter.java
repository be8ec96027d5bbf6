/*
 * Fetches a List of AmmeterHistoryGuestBean through apiServer.landlordAmmeterHistoryGuestList
 * using the caller's parameters. It then hands the wrapped list to onSuccess, or the error message
 * to showError when baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterHistoryGuestBean;

import java.util.HashMap;
import java.util.List;

public class LandlordAmmeterHistoryGuestListPresenter extends BasePresenter<LandlordAmmeterHistoryGuestListView> {

    public LandlordAmmeterHistoryGuestListPresenter(LandlordAmmeterHistoryGuestListView mView) {
        super(mView);
    }

    public void landlordAmmeterHistoryGuestList(HashMap<String, String> params) {
        // The list stays wrapped in BaseModel, and this presenter does no filtering or sorting, so
        // rows reach the view in the order the response gives them.
        addDisposable(apiServer.landlordAmmeterHistoryGuestList(params), new BaseObserver<BaseModel<List<AmmeterHistoryGuestBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AmmeterHistoryGuestBean>> model) {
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
