/*
 * Fetches lock status data for a staff screen through two independent requests: one for summary
 * statistics and one for the list of lock statuses. Each method passes the caller's parameter map
 * unchanged to the matching apiServer call and registers an anonymous BaseObserver through
 * addDisposable. A success is forwarded to the matching view callback with the whole BaseModel,
 * and a failure reaches showError only when baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockStatusBean;
import com.belronor.ui.bean.LockStatusStatisticsBean;

import java.util.HashMap;
import java.util.List;

public class StaffLockStatusListPresenter extends BasePresenter<StaffLockStatusListView> {

    public StaffLockStatusListPresenter(StaffLockStatusListView baseView) {
        super(baseView);
    }

    /**
     * Results arrive through onStatisticsSuccess, a separate callback from the list's onSuccess,
     * so the view can tell the two responses apart.
     */
    public void staffLockStatusStatistics(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockStatusStatistics(params), new BaseObserver<BaseModel<LockStatusStatisticsBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<LockStatusStatisticsBean> lockStatusStatisticsBean) {
                baseView.onStatisticsSuccess(lockStatusStatisticsBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void staffLockStatusList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockStatusList(params),
                new BaseObserver<BaseModel<List<LockStatusBean>>>(baseView) {

                    @Override
                    public void onSuccess(BaseModel<List<LockStatusBean>> listBaseModel) {
                        baseView.onSuccess(listBaseModel);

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
