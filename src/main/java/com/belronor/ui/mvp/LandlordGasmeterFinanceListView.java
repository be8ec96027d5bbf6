/*
 * Single callback delivering a BaseModel whose payload is typed as one GasmeterFinanceBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterFinanceBean;

public interface LandlordGasmeterFinanceListView extends BaseView {

    void onSuccess(BaseModel<GasmeterFinanceBean> bean);
}
