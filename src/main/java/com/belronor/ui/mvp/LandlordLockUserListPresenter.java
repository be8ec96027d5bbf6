/*
 * Lists a landlord's lock users and cancels one of them. landlordLockUserList delivers a
 * LockUserBean to onSuccess. landlordCancelLockUser carries the affected list item alongside the
 * request so the view gets it back with the reply. Each call passes the caller's map unchanged to
 * apiServer, and failures go to showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockUserBean;

import java.util.HashMap;

public class LandlordLockUserListPresenter extends BasePresenter<LandlordLockUserListView> {
    public LandlordLockUserListPresenter(LandlordLockUserListView baseView) {
        super(baseView);
    }

    public void landlordLockUserList(HashMap<String,String> map){
        addDisposable(apiServer.landlordLockUserList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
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
     * The bean is never sent to apiServer; the observer captures it and returns it through
     * onCancelSuccess, so the view knows which row the cancel reply belongs to.
     */
    public void landlordCancelLockUser(HashMap<String,String> map, final LockUserBean.ListBean bean){
        addDisposable(apiServer.landlordCancelLockUser(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelSuccess(model, bean);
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
