/*
 * Receives one model typed to LockGxHistoryGuestBean for the history list request; errors come via
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockGxHistoryGuestBean;

public interface StaffLockGxHistoryGuestListView extends BaseView {
    void onSuccess(BaseModel<LockGxHistoryGuestBean> model);
}
