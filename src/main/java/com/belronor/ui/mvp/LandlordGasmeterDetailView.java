/*
 * Callbacks for a gas meter screen: loaded GasmeterBean details, and separately the result of a
 * switch request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface LandlordGasmeterDetailView extends BaseView {

    void onSuccess(BaseModel<GasmeterBean> bean);

    void onGasmeterSwitchSuccess(BaseModel bean);
}
