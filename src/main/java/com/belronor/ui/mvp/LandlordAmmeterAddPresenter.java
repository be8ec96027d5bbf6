/*
 * Loads one AmmeterBean through apiServer.landlordAmmeterDetail and gives the view either the
 * wrapped result or an error message. The detail and install presenters call the same endpoint,
 * each for its own view.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AmmeterBean;

import java.util.HashMap;

public class LandlordAmmeterAddPresenter extends BasePresenter<LandlordAmmeterAddView> {

    public LandlordAmmeterAddPresenter(LandlordAmmeterAddView mView) {
        super(mView);
    }

    /**
     * This presenter only fetches; it offers no save or update call.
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
}
