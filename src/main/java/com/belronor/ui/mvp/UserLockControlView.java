/*
 * onSuccess takes the UserLockControlBean detail, and onControlSuccess takes the setting reply as
 * an untyped BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserLockControlBean;

public interface UserLockControlView extends BaseView {
    void onSuccess(BaseModel<UserLockControlBean> model);

    void onControlSuccess(BaseModel model);
}
