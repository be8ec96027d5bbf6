/*
 * On success the view receives a WatermeterStatementZsrBean in BaseModel; errors arrive through
 * BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementZsrBean;

public interface LandlordWatermeterStatementZsrListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementZsrBean> response);
}
