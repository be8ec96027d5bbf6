/*
 * Keeps the BuildBean detail response apart from the edit result, so each has its own method.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

public interface StaffBuildEditView extends BaseView {
    void onSuccess(BaseModel<BuildBean> baseModel);
    void onEditSuccess(BaseModel baseModel);
}
