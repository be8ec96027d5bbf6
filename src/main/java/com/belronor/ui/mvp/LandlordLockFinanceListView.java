/*
 * Gets a single LockFinanceBean wrapped in BaseModel on success, not a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockFinanceBean;

public interface LandlordLockFinanceListView extends BaseView {

    void onSuccess(BaseModel<LockFinanceBean> baseModel);

}
