/*
 * Callbacks for a floor list: one receives a BaseModel typed as a list of FloorBean, the other a
 * finished delete.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

import java.util.List;

public interface LandlordFloorListView extends BaseView {
    void onSuccess(BaseModel<List<FloorBean>> bean);

    void onDelSuccess(BaseModel bean);
}
