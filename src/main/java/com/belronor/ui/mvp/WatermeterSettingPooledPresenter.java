/*
 * Sends the pooled settings load and save requests through apiServer, each registered with
 * addDisposable and watched by a BaseObserver built on the view; successes reach onSuccess or
 * onSaveSuccess, failures reach showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SettingPooledBean;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the water meter pooled settings screen. It offers one call to load the current list
 * and one to save.
 */
public class WatermeterSettingPooledPresenter extends BasePresenter<WatermeterSettingPooledView> {

    public WatermeterSettingPooledPresenter(WatermeterSettingPooledView mView) {
        super(mView);
    }

    /**
     * Loads the pooled list: params go to the server unchanged, and the whole model, list
     * included, is passed to the view's onSuccess.
     */
    public void watermeterSettingPooled(HashMap<String, String> params) {
        addDisposable(apiServer.watermeterSettingPooled(params), new BaseObserver<BaseModel<List<SettingPooledBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SettingPooledBean>> model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // The error message reaches the view only while it is still set.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * Saves with params as given and hands the plain response to onSaveSuccess.
     */
    public void watermeterSettingPooledSave(HashMap<String, String> params) {
        addDisposable(apiServer.watermeterSettingPooledSave(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSaveSuccess(model);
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
