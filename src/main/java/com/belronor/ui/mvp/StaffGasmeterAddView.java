/*
 * StaffGasmeterAddPresenter hands back a BaseModel carrying a GasmeterBean. Errors come through
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface StaffGasmeterAddView extends BaseView {
    void onSuccess(BaseModel<GasmeterBean> baseModel);
}
