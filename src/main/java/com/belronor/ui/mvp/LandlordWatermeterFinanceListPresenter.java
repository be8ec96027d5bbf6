/*
 * Fetches water meter finance data in one remote call. The caller's map goes to
 * apiServer.landlordWatermeterFinanceList, and the request is registered through addDisposable.
 * The result goes to onSuccess, or the error text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterFinanceBean;

import java.util.HashMap;

public class LandlordWatermeterFinanceListPresenter extends BasePresenter<LandlordWatermeterFinanceListView> {

    public LandlordWatermeterFinanceListPresenter(LandlordWatermeterFinanceListView baseView) {
        super(baseView);
    }

    public void landlordWatermeterFinanceList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordWatermeterFinanceList(map),
                new BaseObserver<BaseModel<WatermeterFinanceBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<WatermeterFinanceBean> listBaseModel) {
                        baseView.onSuccess(listBaseModel);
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
