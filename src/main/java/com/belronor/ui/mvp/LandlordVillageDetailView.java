/*
 * View side of the village detail fetch, receiving the whole VillageBean wrapper on success.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

public interface LandlordVillageDetailView extends BaseView {

    void onSuccess(BaseModel<VillageBean> baseModel);

}
