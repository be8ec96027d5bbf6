/*
 * Loads a list of buildings and deletes a building through the inherited API service, passing each
 * result to a LandlordBuildListView. Both requests follow one pattern: the caller's params go
 * through unchanged, success forwards the raw BaseModel to the matching view callback, and failure
 * goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordBuildListPresenter extends BasePresenter<LandlordBuildListView> {

    public LandlordBuildListPresenter(LandlordBuildListView baseView) {
        super(baseView);
    }

    public void landlordBuildList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Because of this null check, an error that arrives with no view attached is
                // dropped rather than shown.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordBuildDel(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildDel(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onDelSuccess(bean);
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
