/*
 * Receives one LockLoggerBean per success, wrapped in BaseModel; errors arrive via BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockLoggerBean;

public interface LandlordLockLoggerListView extends BaseView {

    void onSuccess(BaseModel<LockLoggerBean> baseModel);

}
