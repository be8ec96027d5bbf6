/*
 * Callbacks for the lock status screen: statistics and list results arrive through separate
 * methods with the full BaseModel, and errors through the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatusBean;
import com.belronor.ui.bean.LockStatusStatisticsBean;

import java.util.List;

public interface StaffLockStatusListView  extends BaseView {
    void onStatisticsSuccess(BaseModel<LockStatusStatisticsBean> lockStatusStatistics);
    void onSuccess(BaseModel<List<LockStatusBean>> listBaseModel);
}
