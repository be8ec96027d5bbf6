/*
 * Fetches the landlord's watermeter ladder list through apiServer and hands the reply to a
 * LandlordWatermeterLadderListView, sending the BaseModel to onSuccess and any error text to
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordWatermeterLadderListPresenter extends BasePresenter<LandlordWatermeterLadderListView> {
    public LandlordWatermeterLadderListPresenter(LandlordWatermeterLadderListView baseView) {
        super(baseView);
    }
    /**
     * params goes to apiServer as given; nothing here adds keys, so the caller must supply every
     * request field.
     */
    public void landlordWatermeterLadderList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordWatermeterLadderList(params),new BaseObserver(baseView) {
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
