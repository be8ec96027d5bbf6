/*
 * onSuccess receives the loaded VillageBean wrapper, while onEditSuccess receives the untyped
 * reply of an edit submission.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

public interface LandlordVillageEditView extends BaseView {

    void onSuccess(BaseModel<VillageBean> baseModel);

    void onEditSuccess(BaseModel baseModel);

}
