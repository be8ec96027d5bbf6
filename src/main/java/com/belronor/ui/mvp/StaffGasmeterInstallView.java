/*
 * Two success callbacks: onSuccess takes a detail model typed to GasmeterBean, and onSaveSuccess
 * takes an untyped model from the add call.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface StaffGasmeterInstallView extends BaseView {
    void onSuccess(BaseModel<GasmeterBean> model);

    void onSaveSuccess(BaseModel baseModel);
}
