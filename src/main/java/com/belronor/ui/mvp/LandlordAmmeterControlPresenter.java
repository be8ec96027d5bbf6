/*
 * Pairs a read and a write against one view. landlordAmmeterControlDetail fetches an
 * AmmeterControlBean and reports to onSuccess, and landlordAmmeterControlSetting submits
 * parameters and reports to onControlSuccess. Each call builds its own observer, and both send
 * error text to showError, so a failed read and a failed write look the same to the view.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterControlBean;

import java.util.HashMap;

public class LandlordAmmeterControlPresenter extends BasePresenter<LandlordAmmeterControlView> {

    public LandlordAmmeterControlPresenter(LandlordAmmeterControlView mView) {
        super(mView);
    }

    public void landlordAmmeterControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterControlDetail(params), new BaseObserver<BaseModel<AmmeterControlBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AmmeterControlBean> model) {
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
     * Nothing here reloads the detail after a setting succeeds, so the view decides whether to
     * call landlordAmmeterControlDetail again.
     */
    public void landlordAmmeterControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterControlSetting(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onControlSuccess(model);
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
