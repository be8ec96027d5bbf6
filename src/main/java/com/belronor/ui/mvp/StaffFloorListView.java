/*
 * StaffFloorListPresenter reports the List<FloorBean> list response to onSuccess and the delete
 * response to onDelSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FloorBean;

import java.util.List;

public interface StaffFloorListView extends BaseView {
    void onSuccess(BaseModel<List<FloorBean>> baseModel);
    void onDelSuccess(BaseModel baseModel);
}
