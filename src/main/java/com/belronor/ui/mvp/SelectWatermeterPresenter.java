/*
 * Requests data from apiServer.selectWatermeter using the caller's parameter map and reports back
 * to SelectWatermeterView. onSuccess gets the response model, and showError gets the message if a
 * view is present.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class SelectWatermeterPresenter extends BasePresenter<SelectWatermeterView> {
    public SelectWatermeterPresenter(SelectWatermeterView view) {
        super(view);
    }

    /**
     * The map is passed as-is, so the caller is responsible for building its keys and values.
     */
    public void selectWatermeter(HashMap<String, String> map) {
        addDisposable(apiServer.selectWatermeter(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel selectWatermeterBeanBaseModel) {
                baseView.onSuccess(selectWatermeterBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
