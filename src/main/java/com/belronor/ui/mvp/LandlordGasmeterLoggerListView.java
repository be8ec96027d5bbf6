/*
 * Callback for the logger request, whose payload is one GasmeterLoggerBean wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterLoggerBean;

public interface LandlordGasmeterLoggerListView extends BaseView {
    public void onSuccess(BaseModel<GasmeterLoggerBean> baseModel);

}
