/*
 * Receives the detail response typed with BuildControlBean and the setting response as an untyped
 * BaseModel, both from StaffBuildControlPresenter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildControlBean;

public interface StaffBuildControlView extends BaseView {
    void onSuccess(BaseModel<BuildControlBean> baseModel);
    void onControlSuccess(BaseModel baseModel);
}
