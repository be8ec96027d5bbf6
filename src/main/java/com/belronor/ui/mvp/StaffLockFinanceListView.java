/*
 * Receives the lock finance list result as a model typed to LockFinanceBean; errors use the
 * inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockFinanceBean;

public interface StaffLockFinanceListView extends BaseView {
    void onSuccess(BaseModel<LockFinanceBean> model);
}
