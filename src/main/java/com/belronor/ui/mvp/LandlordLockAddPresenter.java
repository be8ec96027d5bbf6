/*
 * Presenter with two requests for the same view: landlordContract forwards its BaseModel to
 * onSuccess, which the view types as a ContractBean, and landlordLockAdd forwards its result to
 * onAddSuccess. Each passes its params map to apiServer unchanged, registers the call with
 * addDisposable and a BaseObserver wrapping the view, and sends failures to showError unless the
 * view is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordLockAddPresenter extends BasePresenter<LandlordLockAddView> {

    public LandlordLockAddPresenter(LandlordLockAddView baseView) {
        super(baseView);
    }

    public void landlordContract(HashMap<String, String> params) {
        addDisposable(apiServer.landlordContract(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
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
    /**
     * Kept on its own callback so that a completed add is not taken for a contract load.
     */
    public void landlordLockAdd(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onAddSuccess(baseModel);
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
