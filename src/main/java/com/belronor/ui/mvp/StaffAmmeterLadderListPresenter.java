/*
 * Sends the parameter map to apiServer.staffAmmeterLadderList and routes the response model to
 * StaffAmmeterLadderListView.onSuccess. The error message goes to showError if baseView is not
 * null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterLadderListPresenter extends BasePresenter<StaffAmmeterLadderListView> {
    public StaffAmmeterLadderListPresenter(StaffAmmeterLadderListView view) {
        super(view);
    }

    public void staffAmmeterLadderList(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterLadderList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammeterLadderBeanBaseModel) {
                // The view receives this typed as BaseModel<AmmeterLadderBean>, a single bean
                // rather than a list.
                baseView.onSuccess(ammeterLadderBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
