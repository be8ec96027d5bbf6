/*
 * Runs two independent watermeter queries through apiServer, the meter list and the meter-house
 * list, and reports both to the same LandlordWatermeterListView. Each request has its own success
 * callback, but both send failures to the one showError, which receives only the message text.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterListPresenter extends BasePresenter<LandlordWatermeterListView> {
    public LandlordWatermeterListPresenter(LandlordWatermeterListView baseView) {
        super(baseView);
    }
    /**
     * The result goes only to onWatermeterSuccess, so the view can keep meter data apart from
     * house data.
     */
    public void landlordWatermeterList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onWatermeterSuccess(o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Shares no state with landlordWatermeterList, so either may be called first or both together.
     */
    public void landlordWatermeterHouseList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterHouseList(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onWatermeterHouseSuccess(o);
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
