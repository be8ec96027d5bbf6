/*
 * Callback contract for the Zsr statement list screen: onSuccess receives a reply carrying a
 * LockStatementZsrBean, and failures arrive through BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatementZsrBean;

public interface LandlordLockStatementZsrListView extends BaseView {
    void onSuccess(BaseModel<LockStatementZsrBean> dataObject);
}
