/*
 * Callback for the Qbzs statement request, whose payload is one GasmeterStatementQbzsBean wrapped
 * in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementQbzsBean;

public interface LandlordGasmeterStatementQbzsListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementQbzsBean> baseModel);

}
