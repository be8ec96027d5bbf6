/*
 * Receives the loaded gas meter use log as a list of GasmeterUselogBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterUselogBean;

import java.util.List;

public interface UserGasmeterUselogListView extends BaseView {
    void onSuccess(BaseModel<List<GasmeterUselogBean>> model);
}
