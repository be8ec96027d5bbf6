/*
 * Backs a village edit screen with two independent requests. staffVillageDetail loads the current
 * VillageBean into onSuccess, and staffVillageEdit submits the caller's changes and reports the
 * raw reply through onEditSuccess. The detail request uses the same apiServer call that
 * StaffVillageDetailPresenter makes. Both methods pass params unchanged, register through
 * addDisposable, and show errors only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.VillageBean;

import java.util.HashMap;

public class StaffVillageEditPresenter extends BasePresenter<StaffVillageEditView> {

    public StaffVillageEditPresenter(StaffVillageEditView baseView) {
        super(baseView);
    }

    public void staffVillageDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageDetail(params), new BaseObserver<BaseModel<VillageBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<VillageBean> villageBean) {
                baseView.onSuccess(villageBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * A distinct callback name keeps the save reply apart from the detail result delivered to
     * onSuccess.
     */
    public void staffVillageEdit(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageEdit(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onEditSuccess(baseModel);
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
