/*
 * Expects one LockStatementFjzsBean in the success model rather than a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatementFjzsBean;

public interface LandlordLockStatementFjzsListView extends BaseView {

    void onSuccess(BaseModel<LockStatementFjzsBean> baseModel);

}
