/*
 * Two success callbacks, one for each request of LandlordGasmeterListPresenter: a list of
 * GasmeterBean and a list of GasmeterHouseBean, each wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.GasmeterHouseBean;

import java.util.List;

public interface LandlordGasmeterListView extends BaseView {

    public void onGasmeterSuccess(BaseModel<List<GasmeterBean>> baseModel);

    public void onGasmeterHouseSuccess(BaseModel<List<GasmeterHouseBean>> baseModel);
}
