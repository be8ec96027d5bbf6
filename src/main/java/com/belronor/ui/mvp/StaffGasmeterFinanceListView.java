/*
 * Receives the finance list presenter's result: onSuccess gets a model typed to
 * GasmeterFinanceBean, and errors come through the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterFinanceBean;

public interface StaffGasmeterFinanceListView extends BaseView {
    void onSuccess(BaseModel<GasmeterFinanceBean> model);
}
