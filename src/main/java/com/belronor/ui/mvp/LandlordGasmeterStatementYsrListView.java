/*
 * Callback for the Ysr statement request, whose payload is one GasmeterStatementYsrBean wrapped in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementYsrBean;

public interface LandlordGasmeterStatementYsrListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementYsrBean> baseModel);

}
