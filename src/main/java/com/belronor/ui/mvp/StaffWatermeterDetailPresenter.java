/*
 * Backs a water meter detail screen with two independent requests. staffWatermeterDetail loads a
 * WatermeterBean into onSuccess, and watermeterSwitch sends a switch request and reports the raw
 * reply through onWatermeterSwitchSuccess. Each passes the caller's parameter map unchanged to
 * apiServer, registers its observer through addDisposable, and shows errors only while baseView is
 * not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.WatermeterBean;

import java.util.HashMap;

public class StaffWatermeterDetailPresenter extends BasePresenter<StaffWatermeterDetailView> {

    public StaffWatermeterDetailPresenter(StaffWatermeterDetailView baseView) {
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
                        if (baseView != null) {
                            baseView.showError(errorMsg);
                        }
                    }
                });
    }

    /**
     * Nothing here reloads the details after a switch; any refresh is up to the view's
     * onWatermeterSwitchSuccess.
     */
    public void watermeterSwitch(HashMap<String, String> params) {
        addDisposable(apiServer.watermeterSwitch(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onWatermeterSwitchSuccess(baseModel);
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
