/*
 * Loads two staff watermeter lists for one screen: the meter list and the house list. Each method
 * sends its params map as given. Success goes to its own view callback, onWatermeterSuccess or
 * onWatermeterHouseSuccess, so the two replies never share a handler. Errors from both go to the
 * same showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffWatermeterListPresenter extends BasePresenter<StaffWatermeterListView>{
    public StaffWatermeterListPresenter(StaffWatermeterListView mView) {
        super(mView);
    }

    /**
     * 水表列表
     * @param params
     */
    public void staffWatermeterList(HashMap<String, String> params) {
        // The reply goes to onWatermeterSuccess, where the view expects a List of WatermeterBean.
        addDisposable(apiServer.staffWatermeterList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onWatermeterSuccess(models);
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
     * 水表房间列表
     * @param params
     */
    public void staffWatermeterHouseList(HashMap<String, String> params) {
        // The reply goes to onWatermeterHouseSuccess, which the view types as a List of
        // WatermeterHouseBean.
        addDisposable(apiServer.staffWatermeterHouseList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onWatermeterHouseSuccess(models);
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
