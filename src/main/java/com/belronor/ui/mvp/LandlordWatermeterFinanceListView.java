/*
 * Receives the single WatermeterFinanceBean wrapper from the finance fetch, while errors arrive
 * through BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterFinanceBean;

public interface LandlordWatermeterFinanceListView extends BaseView {

    void onSuccess(BaseModel<WatermeterFinanceBean> baseModel);

}
