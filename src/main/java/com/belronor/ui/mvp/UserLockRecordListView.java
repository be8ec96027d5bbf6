/*
 * Receives the record list wrapped in one LockRecordBean rather than a List.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockRecordBean;

public interface UserLockRecordListView extends BaseView {
    void onSuccess(BaseModel<LockRecordBean> model);
}
