/*
 * StaffGasmeterDetailPresenter reports the GasmeterBean detail response to onSuccess and the
 * switch response to onGasmeterSwitchSuccess.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface StaffGasmeterDetailView extends BaseView {
    void onSuccess(BaseModel<GasmeterBean> baseModel);
    void onGasmeterSwitchSuccess(BaseModel baseModel);
}
