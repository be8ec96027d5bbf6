/*
 * Receives one LockStatementRzyhBean in BaseModel per successful request; failures use BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatementRzyhBean;

public interface LandlordLockStatementRzyhListView extends BaseView {

    void onSuccess(BaseModel<LockStatementRzyhBean> baseModel);

}
