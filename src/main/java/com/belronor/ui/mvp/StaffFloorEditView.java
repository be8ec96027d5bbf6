/*
 * Keeps the FloorBean detail response separate from the edit result, each with its own method.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

public interface StaffFloorEditView extends BaseView {
    void onSuccess(BaseModel<FloorBean> baseModel);
    void onEditSuccess(BaseModel baseModel);
}
