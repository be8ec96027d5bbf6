/*
 * Fetches the watermeter statement through apiServer and forwards the BaseModel to a
 * LandlordWatermeterStatementMainView, whose onSuccess expects a WatermeterStatementBean; error
 * text goes to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterStatementMainPresenter extends BasePresenter<LandlordWatermeterStatementMainView> {
    public LandlordWatermeterStatementMainPresenter(LandlordWatermeterStatementMainView baseView) {
        super(baseView);
    }
    /**
     * params is passed through untouched, so which statement is fetched depends wholly on the keys
     * the caller puts in it.
     */
    public void landlordWatermeterStatement(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterStatement(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel o) {
                baseView.onSuccess(o);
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
