/*
 * Callbacks that separate the loaded FloorControlBean from confirmation that a control setting was
 * applied.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorControlBean;

public interface LandlordFloorControlView extends BaseView {

    void onSuccess(BaseModel<FloorControlBean> bean);

    void onControlSuccess(BaseModel bean);
}
