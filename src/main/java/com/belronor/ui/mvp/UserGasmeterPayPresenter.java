/*
 * Backs the gas meter payment screen. It fetches the meter's detail and can start a payment
 * through either of two channels. Each method sends the caller's parameter map to its own
 * apiServer request through addDisposable, and each reports success to a distinct view callback.
 * All three report failures through showError. The presenter does not require the detail to be
 * loaded before a payment starts.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class UserGasmeterPayPresenter extends BasePresenter<UserGasmeterPayView> {

    public UserGasmeterPayPresenter(UserGasmeterPayView baseView) {
        super(baseView);
    }

    /**
     * Detail lookup: the response goes to onSuccess, which the view types as GasmeterBean.
     */
    public void userGasmeterPayDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userGasmeterPayDetail(params), new BaseObserver(baseView) {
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
     * Starts an Alipay payment for the meter. The response goes to onAlipaySuccess, typed as
     * AlipayPay on the view.
     */
    public void userGasmeterAlipayPay(HashMap<String, String> params){
        addDisposable(apiServer.userGasmeterAlipayPay(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onAlipaySuccess(model);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Starts a WeChat payment for the meter. The response goes to onWechatSuccess, typed as
     * WeiXinPay on the view.
     */
    public void userGasmeterWechatPay(HashMap<String, String> params){
        addDisposable(apiServer.userGasmeterWechatPay(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onWechatSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }
        });
    }
}
