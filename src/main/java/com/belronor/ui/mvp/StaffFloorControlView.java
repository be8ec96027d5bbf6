/*
 * Takes the detail response typed with FloorControlBean and the setting response as a plain
 * BaseModel, both from StaffFloorControlPresenter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorControlBean;

public interface StaffFloorControlView extends BaseView {
    void onSuccess(BaseModel<FloorControlBean> baseModel);
    void onControlSuccess(BaseModel baseModel);
}
