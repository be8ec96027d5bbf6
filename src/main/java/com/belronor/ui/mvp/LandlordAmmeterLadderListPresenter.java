/*
 * Sends a ladder-list request through apiServer with the caller's parameter map and routes the
 * reply back to a LandlordAmmeterLadderListView: a reply goes to onSuccess, and a failure message
 * goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterLadderListPresenter extends BasePresenter<LandlordAmmeterLadderListView> {
    public LandlordAmmeterLadderListPresenter(LandlordAmmeterLadderListView baseView) {
        super(baseView);
    }

    public void landlordAmmeterLadderList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterLadderList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }
            @Override
            public void onError(String msg) {
                // The error message is forwarded only while baseView is non-null; otherwise it is
                // dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
