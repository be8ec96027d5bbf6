/*
 * Callback contract for the Ysr statement list screen: onSuccess receives a reply carrying a
 * LockStatementYsrBean, and failures arrive through BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatementYsrBean;

public interface LandlordLockStatementYsrListView extends BaseView {
    void onSuccess(BaseModel<LockStatementYsrBean> dataObject);
}
