/*
 * Lists a lock's shares and cancels one. landlordLockShareList reports the share list to
 * onSuccess, and landlordCancelLockShare sends a cancel request and reports to onDelSuccess.
 * Errors from either go to showError while baseView is set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockShareListBean;

import java.util.HashMap;

public class LandlordLockShareListPresenter extends BasePresenter<LandlordLockShareListView> {

    public LandlordLockShareListPresenter(LandlordLockShareListView baseView) {
        super(baseView);
    }

    public void landlordLockShareList(HashMap<String, String> params) {
        addDisposable(apiServer.landlordLockShareList(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The bean is not sent to the server. It is captured by the anonymous observer, which requires
     * it to be final or effectively final, and handed back with the reply. The view therefore
     * receives the same object it passed in and can match the successful cancel to that entry.
     */
    public void landlordCancelLockShare(HashMap<String, String> params, final LockShareListBean bean) {
        addDisposable(apiServer.landlordCancelLockShare(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onDelSuccess(baseModel, bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
