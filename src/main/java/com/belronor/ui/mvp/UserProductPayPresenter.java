/*
 * Fetches product payment details and starts WeChat or Alipay payment requests for a product
 * payment screen. Each public method passes the caller's parameter map unchanged to the matching
 * apiServer call. It then registers the resulting stream through addDisposable, together with a
 * BaseObserver built around baseView. Successful replies go to the matching UserProductPayView
 * callback: detail to onSuccess, WeChat to onWechatSuccess, Alipay to onAlipaySuccess. Every
 * failure goes to showError. The class keeps no fields of its own, so each call issues an
 * independent request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.ProductBean;
import com.belronor.ui.bean.WeiXinPay;

import java.util.HashMap;

public class UserProductPayPresenter extends BasePresenter<UserProductPayView> {
    public UserProductPayPresenter(UserProductPayView view) {
        super(view);
    }

    /**
     * The params map is not read or copied here, so its keys must already match what
     * apiServer.userProductPayDetail expects.
     */
    public void userProductPayDetail(HashMap<String, String> params) {
        addDisposable(apiServer.userProductPayDetail(params), new BaseObserver<BaseModel<ProductBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ProductBean> userProductPayBean) {
                baseView.onSuccess(userProductPayBean);
            }

            @Override
            public void onError(String msg) {
                // The null check means a failure that arrives while baseView is null is dropped
                // instead of raising a NullPointerException.
                if (null != baseView)
                    baseView.showError(msg);
            }
        });
    }

    public void userProductWechatPay(HashMap<String, String> params) {
        addDisposable(apiServer.userProductWechatPay(params), new BaseObserver<BaseModel<WeiXinPay>>(baseView) {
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

    public void userProductAlipayPay(HashMap<String, String> params) {
        addDisposable(apiServer.userProductAlipayPay(params), new BaseObserver<BaseModel<AlipayPay>>(baseView) {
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
}
