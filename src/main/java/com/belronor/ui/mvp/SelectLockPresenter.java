/*
 * Sends the parameter map to apiServer.selectLock and routes the response model to
 * SelectLockView.onSuccess, or the failure text to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class SelectLockPresenter extends BasePresenter<SelectLockView> {
    public SelectLockPresenter(SelectLockView view) {
        super(view);
    }

    public void selectLock(HashMap<String, String> map) {
        addDisposable(apiServer.selectLock(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel selectLockBeanBaseModel) {
                // No type check happens here; the view receives the model typed as a list of
                // SelectLockBean.
                baseView.onSuccess(selectLockBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
