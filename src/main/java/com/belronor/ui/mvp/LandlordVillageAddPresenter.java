/*
 * Submits a new village in one remote call. The caller's map goes to apiServer.landlordVillageAdd,
 * and the untyped BaseModel reply goes to onSuccess, or the error message to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordVillageAddPresenter extends BasePresenter<LandlordVillageAddView> {

    public LandlordVillageAddPresenter(LandlordVillageAddView baseView) {
        super(baseView);
    }

    public void landlordVillageAdd(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageAdd(map),
            new BaseObserver<BaseModel>(baseView) {
                @Override
                public void onSuccess(BaseModel listBaseModel) {
                    baseView.onSuccess(listBaseModel);
                }

                @Override
                public void onError(String msg) {
                    // Skips the error callback when no view is attached.
                    if (baseView != null) {
                        baseView.showError(msg);
                    }
                }
            });
    }

}
