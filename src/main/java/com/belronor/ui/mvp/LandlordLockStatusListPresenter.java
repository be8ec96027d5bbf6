/*
 * Drives a lock status screen with two independent requests, statistics and list, each sending the
 * caller's string map to its own apiServer method. Because each reply has its own view callback,
 * onStatisticsSuccess for statistics and onSuccess for the list, the view can tell the two results
 * apart whatever order they arrive in. Neither request depends on the other here, so they can be
 * issued in any order. Failures from either go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockStatusListPresenter extends BasePresenter<LandlordLockStatusListView> {
    public LandlordLockStatusListPresenter(LandlordLockStatusListView baseView) {
        super(baseView);
    }

    public void landlordLockStatusStatistics(HashMap<String,String> map){
        // The statistics reply goes to onStatisticsSuccess, never to onSuccess, so sending it
        // there would hand a list-typed callback the wrong payload.
        addDisposable(apiServer.landlordLockStatusStatistics(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onStatisticsSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockStatusList(HashMap<String,String> map){
        // The list reply goes to onSuccess, which the view types as a List of LockStatusBean.
        addDisposable(apiServer.landlordLockStatusList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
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
