/*
 * onSuccess takes a model holding a List of LockSelectDeviceBean, and onBindSuccess takes the
 * untyped bind result. Errors use the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockSelectDeviceBean;

import java.util.List;

public interface StaffLockSelectDeviceView extends BaseView {
    void onSuccess(BaseModel<List<LockSelectDeviceBean>> listBaseModel);

    void onBindSuccess(BaseModel baseModel);
}
