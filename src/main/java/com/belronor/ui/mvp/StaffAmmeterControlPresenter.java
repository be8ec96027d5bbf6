/*
 * Two requests share one StaffAmmeterControlView. staffAmmeterControlDetail loads a control model
 * and reports through onSuccess, while staffAmmeterControlSetting submits settings and reports
 * through onControlSuccess. Both send error messages to showError, which is skipped when baseView
 * is null. The two calls are independent, and nothing here enforces an order between them.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterControlPresenter extends BasePresenter<StaffAmmeterControlView> {
    public StaffAmmeterControlPresenter(StaffAmmeterControlView view) {
        super(view);
    }
    /**
     * The view receives this result typed as BaseModel<AmmeterControlBean>.
     */
    public void staffAmmeterControlDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterControlDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammeterControlBeanBaseModel) {
                baseView.onSuccess(ammeterControlBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    /**
     * It uses a separate callback so the view can tell a settings result apart from a detail load.
     */
    public void staffAmmeterControlSetting(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterControlSetting(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onControlSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
