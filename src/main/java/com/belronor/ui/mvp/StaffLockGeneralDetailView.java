/*
 * Receives the general detail result as a model typed to GeneralBean; errors use the inherited
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GeneralBean;

public interface StaffLockGeneralDetailView extends BaseView {
    void onSuccess(BaseModel<GeneralBean> generalBean);
}
