/*
 * Callback for the Zsr statement request, whose payload is one GasmeterStatementZsrBean wrapped in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementZsrBean;

public interface LandlordGasmeterStatementZsrListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementZsrBean> baseModel);

}
