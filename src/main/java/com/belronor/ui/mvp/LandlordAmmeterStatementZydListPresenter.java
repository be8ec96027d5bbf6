/*
 * Requests the Zyd statement list via apiServer and hands the reply to
 * LandlordAmmeterStatementZydListView, sending a successful BaseModel to onSuccess and any error
 * message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterStatementZydListPresenter extends BasePresenter<LandlordAmmeterStatementZydListView> {
    public LandlordAmmeterStatementZydListPresenter(LandlordAmmeterStatementZydListView baseView) {
        super(baseView);
    }

    public void landlordAmmeterStatementZydList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordAmmeterStatementZydList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The model is forwarded as received; unwrapping the AmmeterStatementZydBean
                // payload is left to the view.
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
