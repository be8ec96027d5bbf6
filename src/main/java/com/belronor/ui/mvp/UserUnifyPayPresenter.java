/*
 * Serves a payment screen that first loads a UnifyBean detail and then starts an Alipay or WeChat
 * payment request. All three methods forward the parameter map unchanged to their apiServer call.
 * Each result is observed through a BaseObserver bound to baseView. Detail goes to onSuccess,
 * Alipay to onAlipaySuccess and WeChat to onWechatSuccess. Any error goes to showError. The
 * presenter stores nothing between calls, so any data needed by the payment calls must come from
 * the caller's map.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.UnifyBean;
import com.belronor.ui.bean.WeiXinPay;

import java.util.HashMap;

public class UserUnifyPayPresenter extends BasePresenter<UserUnifyPayView> {
    public UserUnifyPayPresenter(UserUnifyPayView view) {
        super(view);
    }

    public void userUnifyPayDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userUnifyPayDetail(params), new BaseObserver<BaseModel<UnifyBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UnifyBean> userUnifyPayBean) {
                baseView.onSuccess(userUnifyPayBean);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The AlipayPay model is passed to the view untouched, so the view is where its contents get
     * used.
     */
    public void userUnifyAlipayPay(HashMap<String, String> params) {
        addDisposable(apiServer.userUnifyAlipayPay(params), new BaseObserver<BaseModel<AlipayPay>>(baseView) {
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

    public void userUnifyWechatPay(HashMap<String, String> params) {
        addDisposable(apiServer.userUnifyWechatPay(params), new BaseObserver<BaseModel<WeiXinPay>>(baseView) {
            @Override
            public void onSuccess(BaseModel<WeiXinPay> userUnifyWX) {
                baseView.onWechatSuccess(userUnifyWX);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }
}
