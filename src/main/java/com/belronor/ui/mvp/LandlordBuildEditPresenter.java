/*
 * Sends a building detail fetch and a building edit through the inherited API service and routes
 * each outcome back to a LandlordBuildEditView; neither method depends on the other having run
 * first.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordBuildEditPresenter extends BasePresenter<LandlordBuildEditView> {

    public LandlordBuildEditPresenter(LandlordBuildEditView baseView) {
        super(baseView);
    }

    public void landlordBuildDetail(HashMap<String, String> params) {
        // The params map goes to the service as given, and the request and its BaseObserver, bound
        // to the view, are handed together to addDisposable.
        addDisposable(apiServer.landlordBuildDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Failure messages reach showError only while a view is attached; with a null view
                // the error is dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordBuildEdit(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildEdit(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onEditSuccess(bean);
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
