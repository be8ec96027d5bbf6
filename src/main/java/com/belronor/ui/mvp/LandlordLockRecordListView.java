/*
 * Success callback carrying a single LockRecordBean inside BaseModel, not a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockRecordBean;

public interface LandlordLockRecordListView extends BaseView {

    void onSuccess(BaseModel<LockRecordBean> baseModel);

}
