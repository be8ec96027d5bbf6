/*
 * One callback per request kind, each typed by its reply: UserLockPayBean for the detail, and
 * WeiXinPay and AlipayPay for the two payment requests.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.UserLockPayBean;
import com.belronor.ui.bean.WeiXinPay;

public interface UserLockPayView extends BaseView {
    void onSuccess(BaseModel<UserLockPayBean> model);

    void onWechatSuccess(BaseModel<WeiXinPay> model);

    void onAlipaySuccess(BaseModel<AlipayPay> model);
}
