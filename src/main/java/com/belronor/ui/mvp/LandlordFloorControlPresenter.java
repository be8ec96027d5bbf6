/*
 * Reads and writes floor control settings through the inherited API service for a
 * LandlordFloorControlView. The detail request reports to onSuccess and the setting request to
 * onControlSuccess, so the view can tell which call finished; both failures share showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordFloorControlPresenter extends BasePresenter<LandlordFloorControlView> {

    public LandlordFloorControlPresenter(LandlordFloorControlView baseView) {
        super(baseView);
    }

    public void landlordFloorControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorControlDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordFloorControlSetting(HashMap<String, String> params) {
        // The setting call is independent of the detail call, and the presenter keeps no loaded
        // state, so everything the request needs must arrive in the caller's params.
        addDisposable(apiServer.landlordFloorControlSetting(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onControlSuccess(bean);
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
