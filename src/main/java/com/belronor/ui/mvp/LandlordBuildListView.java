/*
 * Callbacks for a building list screen: one receives the building list, the other learns that a
 * delete finished.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

import java.util.List;

public interface LandlordBuildListView extends BaseView {
    void onSuccess(BaseModel<List<BuildBean>> bean);

    void onDelSuccess(BaseModel bean);
}
