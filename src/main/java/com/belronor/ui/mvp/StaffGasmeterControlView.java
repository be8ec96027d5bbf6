/*
 * Takes the detail response typed with GasmeterControlBean and the setting response as a plain
 * BaseModel, both from StaffGasmeterControlPresenter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterControlBean;

public interface StaffGasmeterControlView extends BaseView {
    void onSuccess(BaseModel<GasmeterControlBean> baseModel);
    void onControlSuccess(BaseModel baseModel);
}
