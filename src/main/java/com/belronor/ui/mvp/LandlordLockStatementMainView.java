/*
 * Success callback typed for a single LockStatementBean; errors come through BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockStatementBean;

public interface LandlordLockStatementMainView extends BaseView {

    void onSuccess(BaseModel<LockStatementBean> baseModel);

}
