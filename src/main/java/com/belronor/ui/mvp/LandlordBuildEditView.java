/*
 * Callbacks the building edit presenter uses to report a loaded building and, separately, a
 * finished edit.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

public interface LandlordBuildEditView extends BaseView {

    void onSuccess(BaseModel<BuildBean> bean);

    void onEditSuccess(BaseModel bean);
}
