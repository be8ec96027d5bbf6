/*
 * Lists lock users and cancels one of them. staffLockUserList forwards the LockUserBean result to
 * onSuccess. staffCancelLockUser sends the cancel request and, on success, hands both the reply
 * and the item it was given to onCancelSuccess. Both pass the parameter map unchanged to
 * apiServer, register through addDisposable, and show errors only while baseView is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockUserBean;

import java.util.HashMap;

public class StaffLockUserListPresenter extends BasePresenter<StaffLockUserListView> {

    public StaffLockUserListPresenter(StaffLockUserListView baseView) {
        super(baseView);
    }

    public void staffLockUserList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockUserList(params), new BaseObserver<BaseModel<LockUserBean>>(baseView) {

            @Override
            public void onSuccess(BaseModel<LockUserBean> lockControlBean) {
                baseView.onSuccess(lockControlBean);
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
     * bean is final so that the anonymous observer can capture it. It is not sent to the server;
     * it is only returned to the view together with the reply.
     */
    public void staffCancelLockUser(HashMap<String, String> params, final LockUserBean.ListBean bean) {
        addDisposable(apiServer.staffCancelLockUser(params), new BaseObserver<BaseModel>(baseView) {

            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCancelSuccess(baseModel, bean);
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
