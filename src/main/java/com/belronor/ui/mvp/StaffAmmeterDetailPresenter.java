/*
 * Serves StaffAmmeterDetailView with two independent requests. staffAmmeterDetail fetches the
 * model and delivers it to onSuccess. ammeterSwitch sends the map to apiServer.ammeterSwitch and
 * delivers its response to onAmmeterSwitchSuccess. Errors from either request go to showError
 * unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffAmmeterDetailPresenter extends BasePresenter<StaffAmmeterDetailView> {
    public StaffAmmeterDetailPresenter(StaffAmmeterDetailView view) {
        super(view);
    }
    public void staffAmmeterDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffAmmeterDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammeterBeanBaseModel) {
                baseView.onSuccess(ammeterBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
    /**
     * The view takes this response as a raw BaseModel, so its payload type is not fixed here even
     * though the parameter reuses the detail name.
     */
    public void ammeterSwitch(HashMap<String, String> map) {
        addDisposable(apiServer.ammeterSwitch(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel ammeterBeanBaseModel) {
                baseView.onAmmeterSwitchSuccess(ammeterBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
