/*
 * Serves a lock list screen with two independent calls on one view. staffLockList delivers to
 * onLockSuccess, and staffLockHouseList delivers to onLockHouseSuccess. Each passes params
 * unchanged to apiServer and is registered with addDisposable separately. No presenter state links
 * them, and both report failures to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffLockListPresenter extends BasePresenter<StaffLockListView> {
    public StaffLockListPresenter(StaffLockListView baseView) {
        super(baseView);
    }

    public void staffLockList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Expected payload is a List of LockAllBean.
                baseView.onLockSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void staffLockHouseList(HashMap<String, String> params) {
        addDisposable(apiServer.staffLockHouseList(params), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Expected payload is a List of LockHouseBean; a separate callback keeps the two
                // lists apart.
                baseView.onLockHouseSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
