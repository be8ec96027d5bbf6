/*
 * Loads a list of SettingPooledBean entries and saves changes, reporting both outcomes to one
 * AmmeterSettingPooledView. Each method hands its parameter map unchanged to a different apiServer
 * call and registers the request through addDisposable. The two results go to separate view
 * callbacks: loaded data to onSuccess and save results to onSaveSuccess. Errors from either call
 * go to the shared showError. No state is kept between the calls, so they can be issued in any
 * order.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.SettingPooledBean;

import java.util.HashMap;
import java.util.List;

public class AmmeterSettingPooledPresenter extends BasePresenter<AmmeterSettingPooledView> {

    public AmmeterSettingPooledPresenter(AmmeterSettingPooledView baseView) {
        super(baseView);
    }

    /**
     * Fetch path: the response keeps its List<SettingPooledBean> type all the way to the view,
     * which unpacks the list itself.
     */
    public void ammeterSettingPooled(HashMap<String, String> params) {
        addDisposable(apiServer.ammeterSettingPooled(params),
                new BaseObserver<BaseModel<List<SettingPooledBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<SettingPooledBean>> baseModel) {
                        AmmeterSettingPooledPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // Only a non-null view gets the error; a null view means the message is
                        // discarded.
                        if (AmmeterSettingPooledPresenter.this.baseView != null) {
                            AmmeterSettingPooledPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Save path: the observer is typed with raw BaseModel, since only success or failure of the
     * save is passed on.
     */
    public void ammeterSettingPooledSave(HashMap<String, String> params) {
        addDisposable(apiServer.ammeterSettingPooledSave(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        AmmeterSettingPooledPresenter.this.baseView.onSaveSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // Same null guard as the fetch path, so both calls treat a missing view
                        // alike.
                        if (AmmeterSettingPooledPresenter.this.baseView != null) {
                            AmmeterSettingPooledPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }
}
