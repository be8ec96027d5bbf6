/*
 * Backs a staff watermeter install screen with two requests. staffWatermeterDetail loads an
 * existing record into the view's onSuccess, and staffWatermeterAdd submits the form and reports
 * through onSaveSuccess. Both send the caller's params map as given and route failures to
 * showError while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffWatermeterInstallPresenter extends BasePresenter<StaffWatermeterInstallView>{
    public StaffWatermeterInstallPresenter(StaffWatermeterInstallView mView) {
        super(mView);
    }

    public void staffWatermeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffWatermeterDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSuccess(models);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Success goes to onSaveSuccess rather than onSuccess, so the view can tell a save reply from
     * a detail load.
     */
    public void staffWatermeterAdd(HashMap<String, String> params) {
        addDisposable(apiServer.staffWatermeterAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSaveSuccess(models);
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
