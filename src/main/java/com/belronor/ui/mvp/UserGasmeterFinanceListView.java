/*
 * Receives the gas meter finance list result as a BaseModel of GasmeterFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterFinanceBean;

public interface UserGasmeterFinanceListView extends BaseView {
    void onSuccess(BaseModel<GasmeterFinanceBean> model);
}
