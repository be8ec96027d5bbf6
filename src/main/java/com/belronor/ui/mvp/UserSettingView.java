package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.CheckUpdateBean;

/**
 * Settings callbacks. The update check returns CheckUpdateBean, and account closure returns an
 * untyped BaseModel.
 */
public interface UserSettingView extends BaseView {
    void onCheckUpdateSuccess(BaseModel<CheckUpdateBean> checkUpdateBeanBaseModel);

    void onCloseAccountSuccess(BaseModel baseModel);
}
