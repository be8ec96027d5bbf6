/*
 * Callback for the Rzyh statement request, whose payload is a single GasmeterStatementRzyhBean in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementRzyhBean;

public interface LandlordGasmeterStatementRzyhListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementRzyhBean> baseModel);

}
