/*
 * Receives the staffAmmeterDetail response as a BaseModel wrapping a single AmmeterBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface StaffAmmeterAddView extends BaseView {
    public void onSuccess(BaseModel<AmmeterBean> ammeterBeanBaseModel);
}
