/*
 * onSuccess takes the detail result wrapping one AmmeterBean; onAmmeterSwitchSuccess takes the
 * untyped switch response.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface StaffAmmeterDetailView extends BaseView {
    public void onSuccess(BaseModel<AmmeterBean> ammeterBeanBaseModel);
    public void onAmmeterSwitchSuccess(BaseModel baseModel);
}
