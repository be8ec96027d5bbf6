/*
 * Receives the share detail as a BaseModel holding a LockShareDetailBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockShareDetailBean;

public interface UserLockShareDetailView extends BaseView {
    void onSuccess(BaseModel<LockShareDetailBean> model);
}
