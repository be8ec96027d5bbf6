package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WeiXinPay;

/**
 * Water-meter payment callbacks: a WatermeterBean detail, and one typed result each for WeChat and
 * Alipay.
 */
public interface UserWatermeterPayView extends BaseView{
    void onSuccess(BaseModel<WatermeterBean> waterMeterBeanBaseModel);

    void onWechatSuccess(BaseModel<WeiXinPay> userWatermeterWX);

    void onAlipaySuccess(BaseModel<AlipayPay> userUnifyZFB);
}
