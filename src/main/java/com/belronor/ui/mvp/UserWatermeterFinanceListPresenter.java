/*
 * Fetches a water-meter finance list. The parameter map goes to
 * apiServer.userWatermeterFinanceList, and the stream is registered with addDisposable. The
 * BaseObserver delivers a WatermeterFinanceBean reply to onSuccess or an error message to
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterFinanceBean;

import java.util.HashMap;

public class UserWatermeterFinanceListPresenter extends BasePresenter<UserWatermeterFinanceListView> {
    public UserWatermeterFinanceListPresenter(UserWatermeterFinanceListView view) {
        super(view);
    }

    public void userWatermeterFinanceList(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterFinanceList(params), new BaseObserver<BaseModel<WatermeterFinanceBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WatermeterFinanceBean> waterMeterFinanceBeanBaseModel) {
                baseView.onSuccess(waterMeterFinanceBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                // A failure is shown only when a view is attached.
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
