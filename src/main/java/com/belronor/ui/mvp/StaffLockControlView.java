/*
 * onSuccess takes the detail model typed to LockControlBean; onControlSuccess takes the untyped
 * result of a setting call.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockControlBean;

public interface StaffLockControlView extends BaseView {
    void onSuccess(BaseModel<LockControlBean> lockControlBean);

    void onControlSuccess(BaseModel baseModel);
}
