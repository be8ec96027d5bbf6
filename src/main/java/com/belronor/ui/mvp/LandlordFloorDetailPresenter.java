/*
 * Fetches one floor's details with the caller's params and forwards the raw response to
 * LandlordFloorDetailView, whose callback reads it as a FloorBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordFloorDetailPresenter extends BasePresenter<LandlordFloorDetailView> {

    public LandlordFloorDetailPresenter(LandlordFloorDetailView baseView) {
        super(baseView);
    }

    public void landlordFloorDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // This null check drops an error that is reported after the view is gone.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
