/*
 * Separate callbacks keep the two list kinds apart: UserLockListBean items for the user list and
 * LockAllBean items for the landlord list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockAllBean;
import com.belronor.ui.bean.UserLockListBean;

import java.util.List;

public interface UserLockListView extends BaseView {
    void onUserLockSuccess(BaseModel<List<UserLockListBean>> model);

    void onLandlordLockSuccess(BaseModel<List<LockAllBean>> model);
}
