/*
 * Fetches one AmmeterBean with landlordAmmeterDetail and sends switch requests with ammeterSwitch,
 * reporting to onSuccess and onAmmeterSwitchSuccess respectively. Errors from either call go to
 * showError when baseView is non-null and are otherwise dropped.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterBean;

import java.util.HashMap;

public class LandlordAmmeterDetailPresenter extends BasePresenter<LandlordAmmeterDetailView> {

    public LandlordAmmeterDetailPresenter(LandlordAmmeterDetailView mView) {
        super(mView);
    }

    /**
     * This calls the same endpoint that the add and install presenters use.
     */
    public void landlordAmmeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterDetail(params), new BaseObserver<BaseModel<AmmeterBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AmmeterBean> model) {
                baseView.onSuccess(model);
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
     * The switch result is an untyped BaseModel, so to show a new state the view must request the
     * detail again or update itself.
     */
    public void ammeterSwitch(HashMap<String, String> params) {
        addDisposable(apiServer.ammeterSwitch(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAmmeterSwitchSuccess(model);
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
