/*
 * Receives the user account reply, a BaseModel carrying a UserAccountBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserAccountBean;

public interface UserAccountView extends BaseView{
    void onSuccess(BaseModel<UserAccountBean> result);
}
