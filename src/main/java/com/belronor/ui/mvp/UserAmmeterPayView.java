/*
 * Three callbacks, one per payment presenter request: an AmmeterBean detail, an AlipayPay result
 * and a WeiXinPay result, each wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.WeiXinPay;

public interface UserAmmeterPayView extends BaseView{
    void onSuccess(BaseModel<AmmeterBean> result);

    void onAlipaySuccess(BaseModel<AlipayPay> alipayBaseModel);

    void onWechatSuccess(BaseModel<WeiXinPay> weixinBaseModel);
}
