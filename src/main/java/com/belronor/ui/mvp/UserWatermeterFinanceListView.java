package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterFinanceBean;

/**
 * Receives the water-meter finance list reply as a BaseModel of WatermeterFinanceBean.
 */
public interface UserWatermeterFinanceListView extends BaseView {
    void onSuccess(BaseModel<WatermeterFinanceBean> waterMeterFinanceBeanBaseModel);
}
