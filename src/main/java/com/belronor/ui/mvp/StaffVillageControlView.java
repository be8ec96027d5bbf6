/*
 * Callbacks for village control: onSuccess receives the fetched settings, and onControlSuccess
 * receives the raw reply to a save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageControlBean;

public interface StaffVillageControlView  extends BaseView {
    void onSuccess(BaseModel<VillageControlBean> villageControlBean);
    void onControlSuccess(BaseModel baseModel);
}
