/*
 * Fetches contract data through the inherited API service and hands the raw BaseModel to
 * LandlordContractView.onSuccess, where it is treated as carrying a ContractBean; the payload is
 * not cast or checked here.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordContractPresenter extends BasePresenter<LandlordContractView> {

    public LandlordContractPresenter(LandlordContractView baseView) {
        super(baseView);
    }

    public void landlordContract(HashMap<String, String> params) {
        addDisposable(apiServer.landlordContract(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors are shown only while a view is attached.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
