/*
 * Two callbacks, one per list request, so the screen can fill its meter and house lists
 * independently; each carries a List inside BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterHouseBean;

import java.util.List;

public interface StaffWatermeterListView extends BaseView{

    void onWatermeterHouseSuccess(BaseModel<List<WatermeterHouseBean>> models);

    void onWatermeterSuccess(BaseModel<List<WatermeterBean>> models);
}
