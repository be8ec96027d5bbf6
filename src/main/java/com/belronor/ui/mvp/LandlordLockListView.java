/*
 * Two success callbacks, one per presenter request: a list of LockBean for locks and a list of
 * LockHouseBean for houses.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockBean;
import com.belronor.ui.bean.LockHouseBean;

import java.util.List;

public interface LandlordLockListView extends BaseView {

    void onLockSuccess(BaseModel<List<LockBean>> baseModel);

    void onLockHouseSuccess(BaseModel<List<LockHouseBean>> baseModel);


}
