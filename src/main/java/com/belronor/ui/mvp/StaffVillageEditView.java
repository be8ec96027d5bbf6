/*
 * Callbacks for the village edit screen: onSuccess for the loaded VillageBean, and onEditSuccess
 * for the save reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

public interface StaffVillageEditView  extends BaseView   {
    void onEditSuccess(BaseModel baseModel);

    void onSuccess(BaseModel<VillageBean> villageBean);
}
