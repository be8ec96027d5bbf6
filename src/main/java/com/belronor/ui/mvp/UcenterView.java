/*
 * Receives the user self info reply, a BaseModel carrying a UserSelfInfoBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserSelfInfoBean;

public interface UcenterView extends BaseView{
    void onSuccess(BaseModel<UserSelfInfoBean> userSelfInfoBean);
}
