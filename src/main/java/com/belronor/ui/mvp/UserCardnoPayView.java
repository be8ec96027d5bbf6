/*
 * Callbacks for the card payment screen, with a separate typed result for each payment channel and
 * a general onSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.WeiXinPay;

public interface UserCardnoPayView extends BaseView {
    void onSuccess(BaseModel model);
    void onWechatSuccess(BaseModel<WeiXinPay> model);
    void onAlipaySuccess(BaseModel<AlipayPay> model);
}
