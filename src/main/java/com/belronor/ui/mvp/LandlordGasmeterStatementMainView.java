/*
 * Callback for the statement request, whose payload is one GasmeterStatementBean wrapped in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementBean;

public interface LandlordGasmeterStatementMainView extends BaseView {
    public void onSuccess(BaseModel<GasmeterStatementBean> baseModel);

}
