/*
 * Holds two requests for one view. landlordAmmeterDetail fetches an AmmeterBean for onSuccess, and
 * landlordAmmeterAdd submits the caller's parameters and reports to onSaveSuccess. Both route
 * error text to showError only while baseView is non-null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterBean;

import java.util.HashMap;

public class LandlordAmmeterInstallPresenter extends BasePresenter<LandlordAmmeterInstallView> {

    public LandlordAmmeterInstallPresenter(LandlordAmmeterInstallView mView) {
        super(mView);
    }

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
     * This call does not depend on the detail having loaded; if the save needs detail fields, the
     * view must copy them into params first.
     */
    public void landlordAmmeterAdd(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterAdd(params), new BaseObserver<BaseModel>(baseView) {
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
