/*
 * Success passes one WatermeterStatementZysBean in BaseModel; failure messages come through
 * showError from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementZysBean;

public interface LandlordWatermeterStatementZysListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementZysBean> response);
}
