/*
 * Callbacks for the lock user list: onCancelSuccess pairs the cancel reply with the ListBean the
 * presenter was given.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUserBean;

public interface StaffLockUserListView  extends BaseView  {
    void onSuccess(BaseModel<LockUserBean> lockUserListBean);
    void onCancelSuccess(BaseModel baseModel, LockUserBean.ListBean bean);
}
