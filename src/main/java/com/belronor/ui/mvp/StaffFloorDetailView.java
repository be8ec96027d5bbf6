/*
 * StaffFloorDetailPresenter delivers a BaseModel holding a FloorBean here. Errors use showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

public interface StaffFloorDetailView extends BaseView {
    void onSuccess(BaseModel<FloorBean> baseModel);
}
