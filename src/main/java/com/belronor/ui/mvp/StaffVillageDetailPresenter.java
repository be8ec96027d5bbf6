/*
 * Fetches one village's details through apiServer.staffVillageDetail with the caller's parameter
 * map and forwards the VillageBean response, still wrapped in BaseModel, to onSuccess. The
 * observer is registered through addDisposable, and a failure reaches showError only while
 * baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;

public class StaffVillageDetailPresenter extends BasePresenter<StaffVillageDetailView> {

    public StaffVillageDetailPresenter(StaffVillageDetailView baseView) {
        super(baseView);
    }

    public void staffVillageDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageDetail(params), new BaseObserver<BaseModel<VillageBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VillageBean> baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
