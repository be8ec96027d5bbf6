/*
 * Callbacks split by request: onSuccess gets one GasmeterBean from the detail lookup, and
 * onSaveSuccess gets the untyped add result.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface LandlordGasmeterInstallView extends BaseView {

    public void onSuccess(BaseModel<GasmeterBean> baseModel);

    public void onSaveSuccess(BaseModel baseModel);
}
