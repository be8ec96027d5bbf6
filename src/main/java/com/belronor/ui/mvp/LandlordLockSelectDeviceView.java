/*
 * onSuccess receives the list of LockSelectDeviceBean candidates, while onBindSuccess takes an
 * untyped BaseModel for the bind reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockSelectDeviceBean;

import java.util.List;

public interface LandlordLockSelectDeviceView extends BaseView {

    void onSuccess(BaseModel<List<LockSelectDeviceBean>> baseModel);

    void onBindSuccess(BaseModel baseModel);

}
