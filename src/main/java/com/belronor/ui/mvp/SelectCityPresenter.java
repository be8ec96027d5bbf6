/*
 * Calls apiServer.selectCity with the given parameter map. On success the response model goes to
 * SelectCityView.onSuccess; on failure the message goes to showError unless baseView is null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class SelectCityPresenter extends BasePresenter<SelectCityView> {
    public SelectCityPresenter(SelectCityView view) {
        super(view);
    }

    /**
     * Each call passes a fresh BaseObserver to addDisposable along with the request.
     */
    public void selectCity(HashMap<String, String> map) {
        addDisposable(apiServer.selectCity(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel selectCityBeanBaseModel) {
                baseView.onSuccess(selectCityBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
