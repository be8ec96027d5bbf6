/*
 * Success delivers a WatermeterStatementYysBean wrapped in BaseModel; failure text comes through
 * the showError method inherited from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementYysBean;

public interface LandlordWatermeterStatementYysListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementYysBean> response);
}
