/*
 * Unlike the plain history guest view, this expects one LockGxHistoryGuestBean rather than a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockGxHistoryGuestBean;

public interface LandlordLockGxHistoryGuestListView extends BaseView {

    void onSuccess(BaseModel<LockGxHistoryGuestBean> baseModel);

}
