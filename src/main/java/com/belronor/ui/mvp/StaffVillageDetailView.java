/*
 * Callback for the village detail screen; onSuccess receives the VillageBean wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

public interface StaffVillageDetailView extends BaseView {
    void onSuccess(BaseModel<VillageBean> villageBean);
}
