/*
 * Success carries a WatermeterStatementSbzsBean in BaseModel; failures come through BaseView's
 * showError, which the presenter calls with the message.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementSbzsBean;

public interface LandlordWatermeterStatementSbzsListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementSbzsBean> response);
}
