/*
 * Fetches a water meter's details for the add screen, using the same
 * apiServer.staffWatermeterDetail call as StaffWatermeterDetailPresenter. The caller's parameter
 * map is passed unchanged, the observer is registered through addDisposable, and the
 * WatermeterBean reply, still wrapped in BaseModel, goes to onSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;

public class StaffWatermeterAddPresenter extends BasePresenter<StaffWatermeterAddView> {

    public StaffWatermeterAddPresenter(StaffWatermeterAddView baseView) {
        super(baseView);
    }

    public void staffWatermeterDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffWatermeterDetail(params),
                new BaseObserver<BaseModel<WatermeterBean>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<WatermeterBean> waterDetailBean) {
                        baseView.onSuccess(waterDetailBean);

                    }

                    @Override
                    public void onError(String errorMsg) {
                        // With no view attached, the error message is dropped.
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }
}
