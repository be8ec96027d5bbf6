/*
 * Receives the gas meter ladder list result as a BaseModel of GasmeterLadderBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterLadderBean;

public interface UserGasmeterLadderListView extends BaseView {
    void onSuccess(BaseModel<GasmeterLadderBean> model);
}
