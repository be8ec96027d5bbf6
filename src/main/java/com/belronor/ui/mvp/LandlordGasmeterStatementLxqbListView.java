/*
 * Callback for the Lxqb statement request, whose payload is a single GasmeterStatementLxqbBean
 * wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterStatementLxqbBean;

public interface LandlordGasmeterStatementLxqbListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterStatementLxqbBean> baseModel);

}
