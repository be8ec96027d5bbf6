/*
 * Two list callbacks, one with LockAllBean items and one with LockHouseBean items, matching the
 * presenter's two calls. Errors use the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockAllBean;
import com.belronor.ui.bean.LockHouseBean;

import java.util.List;

public interface StaffLockListView extends BaseView {
    void onLockSuccess(BaseModel<List<LockAllBean>> listBaseModel);

    void onLockHouseSuccess(BaseModel<List<LockHouseBean>> listBaseModel);
}
