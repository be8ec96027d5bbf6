/*
 * Handles an SMS purchase flow with three independent requests: landlordSmsDetail loads an
 * SmsBean, and the Alipay and WeChat calls each start a payment and return that service's own
 * payment data. Each reply goes to a separate callback, onSuccess, onAlipaySuccess or
 * onWechatSuccess, so the view can tell which payment channel answered. Every call passes the
 * caller's string map unchanged to apiServer. Any failure goes to showError when a view is set.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordSmsPayPresenter extends BasePresenter<LandlordSmsPayView> {
    public LandlordSmsPayPresenter(LandlordSmsPayView baseView) {
        super(baseView);
    }

    public void landlordSmsDetail(HashMap<String,String> map){
        addDisposable(apiServer.landlordSmsDetail(map), new BaseObserver(baseView) {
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

    public void landlordSmsAlipayPay(HashMap<String,String> map){
        addDisposable(apiServer.landlordSmsAlipayPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The Alipay reply is typed by the view as AlipayPay, so it must not be routed to
                // the WeChat callback.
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

    public void landlordSmsWechatPay(HashMap<String,String> map){
        addDisposable(apiServer.landlordSmsWechatPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The WeChat reply is typed as WeiXinPay by the view's onWechatSuccess.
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
}
