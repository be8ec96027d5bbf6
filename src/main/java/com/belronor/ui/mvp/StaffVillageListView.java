/*
 * Callbacks for the village list: onSuccess for the fetched List of VillageBean, and onDelSuccess
 * for a delete reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

import java.util.List;

public interface StaffVillageListView extends BaseView {
    void onSuccess(BaseModel<List<VillageBean>> baseModel);
    void onDelSuccess(BaseModel baseModel);
}
