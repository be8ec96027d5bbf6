/*
 * Expects a List of LockHistoryGuestBean inside BaseModel, so the payload holds several guest
 * entries.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockHistoryGuestBean;

import java.util.List;

public interface LandlordLockHistoryGuestListView extends BaseView {

    void onSuccess(BaseModel<List<LockHistoryGuestBean>> baseModel);

}
