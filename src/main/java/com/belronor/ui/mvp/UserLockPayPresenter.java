/*
 * Drives a lock payment screen through three independent apiServer calls. Each takes the caller's
 * map unchanged and is registered with addDisposable. userLockPayDetail returns a UserLockPayBean
 * to onSuccess, and userLockWechatPay and userLockAlipayPay return WeiXinPay and AlipayPay models
 * to onWechatSuccess and onAlipaySuccess. Nothing here checks that the detail was loaded before a
 * payment call, so any order is accepted.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserLockPayPresenter extends BasePresenter<UserLockPayView> {
    public UserLockPayPresenter(UserLockPayView baseView) {
        super(baseView);
    }

    public void userLockPayDetail(HashMap<String, String> map) {
        addDisposable(apiServer.userLockPayDetail(map), new BaseObserver(baseView) {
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
     * userLockWechatPay and userLockAlipayPay differ only in endpoint and callback. An error from
     * either goes to showError, the same as for the detail load.
     */
    public void userLockWechatPay(HashMap<String, String> map) {
        addDisposable(apiServer.userLockWechatPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onWechatSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void userLockAlipayPay(HashMap<String, String> map) {
        addDisposable(apiServer.userLockAlipayPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAlipaySuccess(model);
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
