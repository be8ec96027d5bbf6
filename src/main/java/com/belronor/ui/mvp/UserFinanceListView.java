/*
 * Receives the user finance list result as a BaseModel of UserFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserFinanceBean;

public interface UserFinanceListView extends BaseView {
    void onSuccess(BaseModel<UserFinanceBean> model);
}
