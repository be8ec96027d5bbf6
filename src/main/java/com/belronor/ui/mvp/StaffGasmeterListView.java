/*
 * Two success callbacks for the two list calls, each taking a model whose payload is a List, of
 * GasmeterBean or of GasmeterHouseBean. Errors come via the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.GasmeterHouseBean;

import java.util.List;

public interface StaffGasmeterListView extends BaseView {
    void onGasmeterSuccess(BaseModel<List<GasmeterBean>> model);

    void onGasmeterHouseSuccess(BaseModel<List<GasmeterHouseBean>> model);
}
