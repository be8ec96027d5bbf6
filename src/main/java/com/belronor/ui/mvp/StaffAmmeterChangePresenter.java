/*
 * Submits the parameter map to apiServer.staffChangeAmmeter and reports to StaffAmmeterChangeView.
 * The response model goes to onSuccess, and an error message goes to showError when baseView is
 * set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterChangePresenter extends BasePresenter<StaffAmmeterChangeView> {
    public StaffAmmeterChangePresenter(StaffAmmeterChangeView view) {
        super(view);
    }

    public void staffChangeAmmeter(HashMap<String, String> map) {
        addDisposable(apiServer.staffChangeAmmeter(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The view's onSuccess takes an untyped BaseModel, so no payload type is assumed
                // here.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
