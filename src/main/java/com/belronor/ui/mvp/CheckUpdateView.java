/*
 * Callback a screen implements to get the checkUpdate reply as BaseModel<CheckUpdateBean>;
 * showError comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.CheckUpdateBean;

public interface CheckUpdateView extends BaseView {

    void onSuccess(BaseModel<CheckUpdateBean> checkUpdateBeanBaseModel);


}
