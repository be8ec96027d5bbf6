/*
 * Callback for the Yyq statement request, whose payload is a single GasmeterStatementYyqBean in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementYyqBean;

public interface LandlordGasmeterStatementYyqListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementYyqBean> baseModel);

}
