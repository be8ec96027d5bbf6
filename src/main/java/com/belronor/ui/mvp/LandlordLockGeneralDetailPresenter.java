/*
 * Loads general lock detail: the parameter map goes to apiServer.landlordLockGeneralDetail, and
 * the response model is passed as-is to the view's onSuccess. Errors go to showError when a view
 * is present.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockGeneralDetailPresenter extends BasePresenter<LandlordLockGeneralDetailView> {

    public LandlordLockGeneralDetailPresenter(LandlordLockGeneralDetailView baseView) {
        super(baseView);
    }

    public void landlordLockGeneralDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockGeneralDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // BaseModel arrives raw, so the GeneralBean type the view expects is not checked
                // here.
                baseView.onSuccess(baseModel);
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
