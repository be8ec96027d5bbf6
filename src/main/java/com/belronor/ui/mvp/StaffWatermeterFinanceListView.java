/*
 * Receives the finance list reply, typed as a BaseModel carrying a WatermeterFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterFinanceBean;

public interface StaffWatermeterFinanceListView extends BaseView{
    void onSuccess(BaseModel<WatermeterFinanceBean> result);
}
