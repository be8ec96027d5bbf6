/*
 * Receives the ammeter finance list reply as a BaseModel carrying an AmmeterFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterFinanceBean;

public interface UserAmmeterFinanceListView extends BaseView{
    void onSuccess(BaseModel<AmmeterFinanceBean> result);
}
