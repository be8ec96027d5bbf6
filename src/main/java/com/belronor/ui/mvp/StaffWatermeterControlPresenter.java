/*
 * Loads and saves water meter control settings. staffWatermeterControlDetail fetches a
 * WatermeterControlBean and forwards it to onSuccess. staffWatermeterControlSetting submits the
 * parameters and forwards the raw reply to onControlSuccess. The two requests are independent:
 * each passes its map unchanged to apiServer, registers through addDisposable, and shows errors
 * only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterControlBean;

import java.util.HashMap;

public class StaffWatermeterControlPresenter extends BasePresenter<StaffWatermeterControlView> {

    public StaffWatermeterControlPresenter(StaffWatermeterControlView baseView) {
        super(baseView);
    }

    public void staffWatermeterControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.staffWatermeterControlDetail(params), new BaseObserver<BaseModel<WatermeterControlBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<WatermeterControlBean> controlBean) {
                baseView.onSuccess(controlBean);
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
     * The save reply is not parsed here; any check of its result belongs to onControlSuccess.
     */
    public void staffWatermeterControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.staffWatermeterControlSetting(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onControlSuccess(baseModel);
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
