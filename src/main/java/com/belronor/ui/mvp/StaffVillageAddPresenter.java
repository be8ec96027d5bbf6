/*
 * Submits a new village through apiServer.staffVillageAdd using the caller's parameter map
 * unchanged, and passes the raw BaseModel reply to onSuccess without inspecting it. The observer
 * is registered through addDisposable, and a failure reaches showError only while baseView is not
 * null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffVillageAddPresenter extends BasePresenter<StaffVillageAddView> {

    public StaffVillageAddPresenter(StaffVillageAddView baseView) {
        super(baseView);
    }

    public void staffVillageAdd(HashMap<String, String> params) {
        addDisposable(apiServer.staffVillageAdd(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {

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
