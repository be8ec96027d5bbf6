/*
 * A successful reply arrives as one WatermeterStatementYsrBean in BaseModel; errors go through
 * showError, which BaseView declares.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementYsrBean;

public interface LandlordWatermeterStatementYsrListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementYsrBean> response);
}
