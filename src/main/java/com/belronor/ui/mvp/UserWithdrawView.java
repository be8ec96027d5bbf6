/*
 * Callbacks for UserWithdrawPresenter. Only the account reply carries a typed body,
 * UserAccountBean, while the other two take a raw BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserAccountBean;

public interface UserWithdrawView extends BaseView {

    void onSuccess(BaseModel<UserAccountBean> model);

    void onSendSuccess(BaseModel model);

    void onWithdrawSuccess(BaseModel model);

}
