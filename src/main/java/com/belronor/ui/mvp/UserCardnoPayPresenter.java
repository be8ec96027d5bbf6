/*
 * Starts card payments through either of two payment channels. Each method sends the caller's
 * parameter map to its own apiServer request through addDisposable. The results are split by
 * channel: userLockWechatPay reports to onWechatSuccess and userLockAlipayPay reports to
 * onAlipaySuccess. Both channels share showError for failures, so the view cannot tell from that
 * callback which request failed.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserCardnoPayPresenter extends BasePresenter<UserCardnoPayView> {

    public UserCardnoPayPresenter(UserCardnoPayView baseView) {
        super(baseView);
    }

    public void userLockWechatPay(HashMap<String,String> params) {
        addDisposable(apiServer.userLockWechatPay(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {

                // Routes the response to the WeiXinPay-typed callback, so the view treats it as
                // WeChat payment data.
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

    public void userLockAlipayPay(HashMap<String,String> params) {
        addDisposable(apiServer.userLockAlipayPay(params),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {

                // Routes the response to the AlipayPay-typed callback, so the view handles it as
                // Alipay payment data.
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
