/*
 * Receives the lock detail as a BaseModel holding a UserLockDetailBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserLockDetailBean;

public interface UserLockDetailView extends BaseView {
    void onSuccess(BaseModel<UserLockDetailBean> model);
}
