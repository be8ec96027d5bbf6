/*
 * Receives the withdrawal list reply, typed as a single UserWithdrawBean rather than as a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserWithdrawBean;

public interface UserWithdrawListView extends BaseView {

    void onSuccess(BaseModel<UserWithdrawBean> model);

}
