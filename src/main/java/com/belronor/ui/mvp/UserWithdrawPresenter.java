/*
 * Runs three withdrawal-related requests: account lookup, mobile code sending and the withdrawal
 * itself. Each method sends its map through apiServer and routes success to a separate view
 * callback (onSuccess, onSendSuccess, onWithdrawSuccess), so the view can tell which request
 * finished. All three share one error path to showError, guarded by a null check on baseView. The
 * presenter keeps no state between calls and enforces no order among them.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserWithdrawPresenter extends BasePresenter<UserWithdrawView> {

    public UserWithdrawPresenter(UserWithdrawView baseView) {
        super(baseView);
    }

    public void userAccount(HashMap<String, String> hashMap) {
        addDisposable(apiServer.userAccount(hashMap), new BaseObserver(baseView) {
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
     * Success goes to onSendSuccess rather than onSuccess, which keeps the code reply apart from
     * the account reply.
     */
    public void sendMobileCode(HashMap<String, String> hashMap) {
        addDisposable(apiServer.sendMobileCode(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSendSuccess(model);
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
     * The withdrawal reply is routed to onWithdrawSuccess, the third callback, and is not given a
     * typed body here.
     */
    public void userWithdraw(HashMap<String, String> hashMap) {
        addDisposable(apiServer.userWithdraw(hashMap), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onWithdrawSuccess(model);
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
