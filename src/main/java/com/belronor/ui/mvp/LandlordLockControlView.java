/*
 * Callbacks the control presenter invokes: onSuccess with the detail payload, and onControlSuccess
 * after a setting request succeeds.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockControlBean;

public interface LandlordLockControlView extends BaseView {

    void onSuccess(BaseModel<LockControlBean> baseModel);

    void onControlSuccess(BaseModel baseModel);

}
