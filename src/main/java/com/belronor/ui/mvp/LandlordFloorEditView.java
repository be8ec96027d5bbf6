/*
 * Callbacks for a floor edit screen: loaded FloorBean details, and separately confirmation of the
 * edit.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

public interface LandlordFloorEditView extends BaseView {

    void onSuccess(BaseModel<FloorBean> bean);

    void onEditSuccess(BaseModel bean);
}
