/*
 * Callback for the ladder request, whose payload is one GasmeterLadderBean wrapped in BaseModel
 * rather than a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterLadderBean;

public interface LandlordGasmeterLadderListView extends BaseView {

    public void onSuccess(BaseModel<GasmeterLadderBean> baseModel);
}
