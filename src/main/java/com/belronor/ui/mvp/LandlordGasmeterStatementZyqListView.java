/*
 * Callback for the Zyq statement request, whose payload is a single GasmeterStatementZyqBean in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementZyqBean;

public interface LandlordGasmeterStatementZyqListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementZyqBean> baseModel);

}
