/*
 * StaffBuildListPresenter reports a list response typed as List<BuildBean> to onSuccess and a
 * delete response to onDelSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

import java.util.List;

public interface StaffBuildListView extends BaseView {
    void onSuccess(BaseModel<List<BuildBean>> baseModel);
    void onDelSuccess(BaseModel baseModel);
}
