/*
 * Runs the three requests of a user ammeter payment screen: loading the payment detail, and
 * starting an Alipay payment or a WeChat payment. Each sends the caller's params as given. The
 * detail reply goes to onSuccess, the Alipay reply to onAlipaySuccess and the WeChat reply to
 * onWechatSuccess, so the view can tell which request answered. All three share showError for
 * failures.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserAmmeterPayPresenter extends BasePresenter<UserAmmeterPayView>{
    public UserAmmeterPayPresenter(UserAmmeterPayView mView) {
        super(mView);
    }

    public void userAmmeterPayDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userAmmeterPayDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onSuccess(models);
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
     * The Alipay reply reaches the view as a BaseModel typed there as AlipayPay; this presenter
     * calls no payment SDK itself.
     */
    public void userAmmeterAlipayPay(HashMap<String, String> params) {
        addDisposable(apiServer.userAmmeterAlipayPay(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onAlipaySuccess(models);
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
     * The WeChat reply goes to onWechatSuccess, which the view types as WeiXinPay.
     */
    public void userAmmeterWechatPay(HashMap<String, String> params) {
        addDisposable(apiServer.userAmmeterWechatPay(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel models) {
                baseView.onWechatSuccess(models);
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
