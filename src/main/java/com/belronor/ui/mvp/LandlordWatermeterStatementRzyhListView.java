/*
 * The success payload is a WatermeterStatementRzyhBean in BaseModel; errors arrive through
 * showError from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementRzyhBean;

public interface LandlordWatermeterStatementRzyhListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementRzyhBean> response);
}
