/*
 * Callbacks for gas meter payment: the meter detail and one typed result for each payment channel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WeiXinPay;

public interface UserGasmeterPayView extends BaseView {
    void onSuccess(BaseModel<GasmeterBean> model);
    void onAlipaySuccess(BaseModel<AlipayPay> model);
    void onWechatSuccess(BaseModel<WeiXinPay> model);
}
