/*
 * Runs two independent list requests for StaffAmmeterListView. staffAmmeterList delivers its model
 * to onAmmeterSuccess, and staffAmmeterHouseList delivers its model to onAmmeterHouseSuccess, so
 * the view can tell the two results apart. Errors from both go to showError, which is skipped when
 * baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterListPresenter extends BasePresenter<StaffAmmeterListView> {

    public StaffAmmeterListPresenter(StaffAmmeterListView view) {
        super(view);
    }
    /**
     * The view receives this response typed as a list of AmmeterBean.
     */
    public void staffAmmeterList(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammerBeanBaseModel) {
                baseView.onAmmeterSuccess(ammerBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    /**
     * The view receives this response typed as a list of AmmeterHouseBean.
     */
    public void staffAmmeterHouseList(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterHouseList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onAmmeterHouseSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
