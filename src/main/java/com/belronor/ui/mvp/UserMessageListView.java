/*
 * Receives the reply as one BaseModel holding a UserMessageBean, not a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserMessageBean;

public interface UserMessageListView extends BaseView {
    void onSuccess(BaseModel<UserMessageBean> model);
}
