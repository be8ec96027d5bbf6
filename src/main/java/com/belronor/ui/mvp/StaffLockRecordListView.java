/*
 * Receives the record list result as a model typed to LockRecordBean; errors use the inherited
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockRecordBean;

public interface StaffLockRecordListView extends BaseView {
    void onSuccess(BaseModel<LockRecordBean> model);
}
