/*
 * Receives the ladder list result as a model typed to GasmeterLadderBean; failures arrive through
 * the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterLadderBean;

public interface StaffGasmeterLadderListView extends BaseView {
    void onSuccess(BaseModel<GasmeterLadderBean> model);
}
