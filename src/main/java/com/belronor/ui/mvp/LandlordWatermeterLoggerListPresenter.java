/*
 * Loads the watermeter logger list through apiServer and reports to a
 * LandlordWatermeterLoggerListView: the reply goes to onSuccess, and error text goes to showError
 * when the view is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterLoggerListPresenter extends BasePresenter<LandlordWatermeterLoggerListView> {
    public LandlordWatermeterLoggerListPresenter(LandlordWatermeterLoggerListView baseView) {
        super(baseView);
    }
    /**
     * The raw BaseModel reaches the typed onSuccess by unchecked conversion, so nothing here
     * checks that it holds a WatermeterLoggerBean.
     */
    public void landlordWatermeterLoggerList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterLoggerList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess(o);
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
