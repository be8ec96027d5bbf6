/*
 * Receives the lock detail result as a model typed to LockBean; errors use the inherited
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockBean;

public interface StaffLockDetailView extends BaseView {
    void onSuccess(BaseModel<LockBean> lockBean);
}
