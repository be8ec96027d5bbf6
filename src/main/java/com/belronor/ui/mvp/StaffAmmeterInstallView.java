/*
 * onSuccess receives the detail model wrapping one AmmeterBean; onSaveSuccess receives the untyped
 * save response.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface StaffAmmeterInstallView extends BaseView {
    public void onSuccess(BaseModel<AmmeterBean> ammeterBeanBaseModel);
    public void onSaveSuccess(BaseModel responseBean);
}
