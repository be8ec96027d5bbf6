/*
 * Submits a water meter change through apiServer.staffChangeWatermeter with the caller's parameter
 * map unchanged, and forwards the raw BaseModel reply to onSuccess without inspecting it. The
 * observer is registered through addDisposable, and a failure reaches showError only while
 * baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffWatermeterChangePresenter extends BasePresenter<StaffWatermeterChangeView> {

    public StaffWatermeterChangePresenter(StaffWatermeterChangeView baseView) {
        super(baseView);
    }

    public void staffChangeWatermeter(HashMap<String, String> params) {
        addDisposable(apiServer.staffChangeWatermeter(params), new BaseObserver<BaseModel>(baseView) {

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
