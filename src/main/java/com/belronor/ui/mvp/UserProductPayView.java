/*
 * Receives the typed server replies that UserProductPayPresenter delivers for the product detail,
 * WeChat and Alipay requests.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.ProductBean;
import com.belronor.ui.bean.WeiXinPay;

public interface UserProductPayView extends BaseView {
    void onSuccess(BaseModel<ProductBean> userProductPayBean);

    void onWechatSuccess(BaseModel<WeiXinPay> userUnifyWX);

    void onAlipaySuccess(BaseModel<AlipayPay> userUnifyZFB);
}
