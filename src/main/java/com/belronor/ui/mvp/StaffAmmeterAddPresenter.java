/*
 * Loads one ammeter's details through apiServer.staffAmmeterDetail and passes the response model
 * to StaffAmmeterAddView.onSuccess. Errors go to showError unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterAddPresenter extends BasePresenter<StaffAmmeterAddView> {

    public StaffAmmeterAddPresenter(StaffAmmeterAddView view) {
        super(view);
    }
    /**
     * This is the same endpoint the detail and install presenters call; only the receiving view
     * differs.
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
}
