/*
 * Handles water-meter payment: it loads a WatermeterBean detail and can start an Alipay or a
 * WeChat payment request. Each method sends its parameter map to the matching apiServer call. It
 * then registers the stream through addDisposable with a BaseObserver bound to baseView. Detail
 * goes to onSuccess, the Alipay reply to onAlipaySuccess and the WeChat reply to onWechatSuccess,
 * while errors go to showError. No state is kept between calls, so the caller supplies all
 * identifiers in each map.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WeiXinPay;

import java.util.HashMap;

public class UserWatermeterPayPresenter extends BasePresenter<UserWatermeterPayView> {
    public UserWatermeterPayPresenter(UserWatermeterPayView view) {
        super(view);
    }

    public void userWatermeterPayDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterPayDetail(params), new BaseObserver<BaseModel<WatermeterBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WatermeterBean> waterMeterBeanBaseModel) {
                baseView.onSuccess(waterMeterBeanBaseModel);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void userWatermeterAlipayPay(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterAlipayPay(params), new BaseObserver<BaseModel<AlipayPay>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AlipayPay> userUnifyZFB) {
                baseView.onAlipaySuccess(userUnifyZFB);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The WeiXinPay model reaches onWechatSuccess unchanged, so the view is where its contents get
     * used.
     */
    public void userWatermeterWechatPay(HashMap<String, String> params) {
        addDisposable(apiServer.userWatermeterWechatPay(params), new BaseObserver<BaseModel<WeiXinPay>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WeiXinPay> userWatermeterWX) {
                baseView.onWechatSuccess(userWatermeterWX);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
