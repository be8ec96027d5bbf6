/*
 * Two success callbacks keep a loaded VillageControlBean detail apart from the untyped reply of a
 * settings save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageControlBean;

public interface LandlordVillageControlView extends BaseView {

    void onSuccess(BaseModel<VillageControlBean> baseModel);

    void onControlSuccess(BaseModel baseModel);

}
