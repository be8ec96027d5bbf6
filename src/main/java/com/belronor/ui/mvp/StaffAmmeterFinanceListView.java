/*
 * Receives the finance list response as a BaseModel wrapping one AmmeterFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterFinanceBean;

public interface StaffAmmeterFinanceListView extends BaseView {
    public void onSuccess(BaseModel<AmmeterFinanceBean> ammeterFinanceBeanBaseModel);
}
