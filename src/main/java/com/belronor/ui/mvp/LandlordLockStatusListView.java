package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatusBean;
import com.belronor.ui.bean.LockStatusStatisticsBean;

import java.util.List;

/**
 * Splits lock status results by request: onStatisticsSuccess takes a LockStatusStatisticsBean, and
 * onSuccess takes a List of LockStatusBean.
 */
public interface LandlordLockStatusListView extends BaseView {
    void onStatisticsSuccess(BaseModel<LockStatusStatisticsBean> dataObject);
    void onSuccess(BaseModel<List<LockStatusBean>> dataObject);
}
