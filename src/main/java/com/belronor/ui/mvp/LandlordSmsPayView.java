package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.SmsBean;
import com.belronor.ui.bean.WeiXinPay;

/**
 * Three callbacks, one per request: SmsBean detail, AlipayPay and WeiXinPay payment data.
 */
public interface LandlordSmsPayView extends BaseView {
    void onSuccess(BaseModel<SmsBean> dataObject);
    void onAlipaySuccess(BaseModel<AlipayPay> dataObject);
    void onWechatSuccess(BaseModel<WeiXinPay> dataObject);
}
