/*
 * One callback per meter kind, each typed by its list of AmmeterBean, WatermeterBean or
 * GasmeterBean, so the view can fill a separate list for each.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WatermeterBean;

import java.util.List;

public interface UserPaymentListView extends BaseView {
    void onAmmeterSuccess(BaseModel<List<AmmeterBean>> model);

    void onWetermeterSuccess(BaseModel<List<WatermeterBean>> model);

    void onGasmeterSuccess(BaseModel<List<GasmeterBean>> model);
}
