/*
 * Fetches one village's details. The caller's map goes to apiServer.landlordVillageDetail and the
 * request is registered through addDisposable. The typed BaseModel holding a VillageBean is passed
 * whole to the view's onSuccess, and failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;

public class LandlordVillageDetailPresenter extends BasePresenter<LandlordVillageDetailView> {

    public LandlordVillageDetailPresenter(LandlordVillageDetailView baseView) {
        super(baseView);
    }

    public void landlordVillageDetail(HashMap<String, String> map) {
        addDisposable(apiServer.landlordVillageDetail(map),
                new BaseObserver<BaseModel<VillageBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<VillageBean> listBaseModel) {
                        // Despite its parameter name, the model carries a single VillageBean
                        // rather than a list.
                        baseView.onSuccess(listBaseModel);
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
