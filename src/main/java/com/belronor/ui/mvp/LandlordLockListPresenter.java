/*
 * Backs a screen that lists locks and lock houses. landlordLockList and landlordLockHouseList each
 * send their own parameter map to a separate apiServer endpoint. Each reports to its own view
 * callback, onLockSuccess or onLockHouseSuccess. Nothing here orders the two calls or ties them
 * together.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockListPresenter extends BasePresenter<LandlordLockListView> {

    public LandlordLockListPresenter(LandlordLockListView baseView) {
        super(baseView);
    }

    public void landlordLockList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLockSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordLockHouseList(HashMap<String, String> params) {
        // Errors from both requests share showError, so the callback alone does not tell the view
        // which request failed.
        addDisposable(apiServer.landlordLockHouseList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLockHouseSuccess(baseModel);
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
