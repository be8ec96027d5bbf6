/*
 * Submits a floor-add request built from the caller's params and reports the outcome to a
 * LandlordFloorAddView; success passes the whole BaseModel on without reading it.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordFloorAddPresenter extends BasePresenter<LandlordFloorAddView> {

    public LandlordFloorAddPresenter(LandlordFloorAddView baseView) {
        super(baseView);
    }

    public void landlordFloorAdd(HashMap<String, String> params) {
        addDisposable(apiServer.landlordFloorAdd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // A null view means the failure message is discarded instead of displayed.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
