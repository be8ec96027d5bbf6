/*
 * Single callback delivering a BaseModel whose payload is typed as FloorBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

public interface LandlordFloorDetailView extends BaseView {

    void onSuccess(BaseModel<FloorBean> bean);
}
