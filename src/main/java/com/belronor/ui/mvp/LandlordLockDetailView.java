/*
 * Receives the single LockBean result from LandlordLockDetailPresenter, and errors through
 * showError inherited from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockBean;

public interface LandlordLockDetailView extends BaseView {

    void onSuccess(BaseModel<LockBean> baseModel);

}
