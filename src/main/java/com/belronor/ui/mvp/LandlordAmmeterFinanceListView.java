/*
 * Receives the finance result as one AmmeterFinanceBean wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterFinanceBean;

public interface LandlordAmmeterFinanceListView extends BaseView {

    void onSuccess(BaseModel<AmmeterFinanceBean> model);
}
