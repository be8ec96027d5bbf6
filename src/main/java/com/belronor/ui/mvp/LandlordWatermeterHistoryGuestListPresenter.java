/*
 * Loads a list of WatermeterHistoryGuestBean entries. The caller's map goes to
 * apiServer.landlordWatermeterHistoryGuestList and the request is registered with addDisposable. A
 * BaseModel wrapping the List goes whole to onSuccess, and failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterHistoryGuestBean;

import java.util.HashMap;
import java.util.List;

public class LandlordWatermeterHistoryGuestListPresenter extends BasePresenter<LandlordWatermeterHistoryGuestListView> {

    public LandlordWatermeterHistoryGuestListPresenter(LandlordWatermeterHistoryGuestListView baseView) {
        super(baseView);
    }

    public void landlordWatermeterHistoryGuestList(HashMap<String, String> map) {
        addDisposable(apiServer.landlordWatermeterHistoryGuestList(map),
                new BaseObserver<BaseModel<List<WatermeterHistoryGuestBean>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<WatermeterHistoryGuestBean>> listBaseModel) {
                        baseView.onSuccess(listBaseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // Without an attached view the error is dropped, and no retry happens
                        // here.
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
