/*
 * Receives the ladder list response as a BaseModel wrapping one AmmeterLadderBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterLadderBean;

public interface StaffAmmeterLadderListView  extends BaseView {
    public void onSuccess(BaseModel<AmmeterLadderBean> ammeterLadderBeanBaseModel);
}
