/*
 * Callback contract for LandlordTransferPresenter: one success method per meter type, each
 * receiving the full BaseModel wrapper, while errors come through the inherited BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.WatermeterBean;

import java.util.List;

public interface LandlordTransferView extends BaseView {

    void onAmmeterSuccess(BaseModel<List<AmmeterBean>> listBaseModel);
    void onWetermeterSuccess(BaseModel<List<WatermeterBean>> listBaseModel);
    void onGasmeterSuccess(BaseModel<List<GasmeterBean>> listBaseModel);

}
