/*
 * StaffBuildDetailPresenter invokes this with a BaseModel carrying a BuildBean. Errors use
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

public interface StaffBuildDetailView extends BaseView {
    void onSuccess(BaseModel<BuildBean> baseModel);
}
