/*
 * Lists lock shares and cancels one share for a UserLockShareListView. userLockShareList sends the
 * map to apiServer.userLockShareList and passes the LockShareBean reply to onSuccess.
 * userCancelLockShare keeps the row it was given in a final parameter, so the anonymous observer
 * can hand that row back with the reply and the view knows which row the reply belongs to. Errors
 * from both calls go to showError when the view is not null.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.LockShareBean;

import java.util.HashMap;

public class UserLockShareListPresenter extends BasePresenter<UserLockShareListView> {
    public UserLockShareListPresenter(UserLockShareListView baseView) {
        super(baseView);
    }

    public void userLockShareList(HashMap<String, String> map) {
        addDisposable(apiServer.userLockShareList(map), new BaseObserver(baseView) {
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
     * The cancel result goes to onCancelSuccess with the row it was sent for. The presenter does
     * not reload the list afterwards.
     */
    public void userCancelLockShare(HashMap<String, String> map, final LockShareBean.ListBean bean) {
        addDisposable(apiServer.userCancelLockShare(map), new BaseObserver(baseView) {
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
