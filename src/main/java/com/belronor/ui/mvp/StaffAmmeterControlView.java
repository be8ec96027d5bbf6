/*
 * Two success callbacks: onSuccess for the detail model and onControlSuccess for the untyped
 * settings response.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterControlBean;

public interface StaffAmmeterControlView extends BaseView {
    public void onSuccess(BaseModel<AmmeterControlBean> ammeterControlBeanBaseModel);
    public void onControlSuccess(BaseModel responseBean);
}
