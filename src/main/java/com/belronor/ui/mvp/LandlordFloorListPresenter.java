/*
 * Loads a floor list and deletes floors through the inherited API service, reporting to
 * LandlordFloorListView. The list result reaches onSuccess and a delete result reaches
 * onDelSuccess; the presenter does not refresh the list after a delete, so any reload is up to the
 * caller.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordFloorListPresenter extends BasePresenter<LandlordFloorListView> {

    public LandlordFloorListPresenter(LandlordFloorListView baseView) {
        super(baseView);
    }

    public void landlordFloorList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorList(params), new BaseObserver(baseView) {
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

    public void landlordFloorDel(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorDel(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onDelSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Delete failures go through the same showError as list failures, and only while a
                // view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }

            }
        });
    }
}
