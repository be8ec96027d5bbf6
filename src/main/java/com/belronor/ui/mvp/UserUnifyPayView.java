package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.UnifyBean;
import com.belronor.ui.bean.WeiXinPay;

/**
 * Payment screen callbacks: the UnifyBean detail plus one result each for the WeChat and Alipay
 * requests.
 */
public interface UserUnifyPayView extends BaseView {
    void onSuccess(BaseModel<UnifyBean> userUnifyPayBean);

    void onWechatSuccess(BaseModel<WeiXinPay> userUnifyWX);

    void onAlipaySuccess(BaseModel<AlipayPay> userUnifyZFB);
}
