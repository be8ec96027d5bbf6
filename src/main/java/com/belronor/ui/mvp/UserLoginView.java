/*
 * Receives the login reply as a BaseModel holding a LoginBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LoginBean;

public interface UserLoginView extends BaseView {
    void onSuccess(BaseModel<LoginBean> model);
}
