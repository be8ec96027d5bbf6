/*
 * Requests the gas meter history guest list with the caller's params and forwards the raw
 * BaseModel to LandlordGasmeterHistoryGuestListView.onSuccess without reading it.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordGasmeterHistoryGuestListPresenter extends BasePresenter<LandlordGasmeterHistoryGuestListView> {

    public LandlordGasmeterHistoryGuestListPresenter(LandlordGasmeterHistoryGuestListView baseView) {
        super(baseView);
    }

    public void landlordGasmeterHistoryGuestList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordGasmeterHistoryGuestList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Errors are shown only while a view is attached; otherwise the message is
                // discarded.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
