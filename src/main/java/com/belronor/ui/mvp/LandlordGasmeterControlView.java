/*
 * Callbacks that separate loaded GasmeterControlBean data from confirmation that a control setting
 * was applied.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterControlBean;

public interface LandlordGasmeterControlView extends BaseView {

    void onSuccess(BaseModel<GasmeterControlBean> bean);

    void onControlSuccess(BaseModel bean);
}
