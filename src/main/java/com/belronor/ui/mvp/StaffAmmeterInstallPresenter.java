/*
 * Backs StaffAmmeterInstallView with a load and a save. staffAmmeterDetail fetches existing data
 * for onSuccess, and staffAmmeterAdd submits the map and confirms through onSaveSuccess. Both
 * report failures via showError, which is skipped if baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterInstallPresenter extends BasePresenter<StaffAmmeterInstallView> {
    public StaffAmmeterInstallPresenter(StaffAmmeterInstallView view) {
        super(view);
    }
    /**
     * This is the same endpoint that StaffAmmeterAddPresenter and StaffAmmeterDetailPresenter
     * call.
     */
    public void staffAmmeterDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Its result goes to onSaveSuccess, which keeps it apart from the detail load, so the view can
     * react to a save separately.
     */
    public void staffAmmeterAdd(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterAdd(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSaveSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
