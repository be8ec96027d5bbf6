/*
 * Single callback delivering a BaseModel whose payload is typed as GasmeterBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;

public interface LandlordGasmeterAddView extends BaseView {

    void onSuccess(BaseModel<GasmeterBean> bean);
}
