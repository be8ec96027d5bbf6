/*
 * Backs a lock share list screen with two calls. staffLockShareList loads entries for onSuccess,
 * and staffCancelLockShare sends a cancel request and reports through onDelSuccess. Both forward
 * params unchanged to apiServer and send failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockShareListBean;

import java.util.HashMap;

public class StaffLockShareListPresenter extends BasePresenter<StaffLockShareListView> {
    public StaffLockShareListPresenter(StaffLockShareListView baseView) {
        super(baseView);
    }

    public void staffLockShareList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockShareList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Expected payload is a List of LockShareListBean.
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Only params go to the server. The bean is carried through so the view learns which entry the
     * cancel was for, and it is final so the anonymous observer can capture it.
     */
    public void staffCancelLockShare(HashMap<String, String> params, final LockShareListBean bean) {
        addDisposable(apiServer.staffCancelLockShare(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onDelSuccess(baseModel, bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
