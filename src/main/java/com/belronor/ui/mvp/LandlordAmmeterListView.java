/*
 * Receives the two list replies separately: a BaseModel with a list of AmmeterBean, and one with a
 * list of AmmeterHouseBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.AmmeterHouseBean;

import java.util.List;

public interface LandlordAmmeterListView extends BaseView{
    void onAmmeterSuccess(BaseModel<List<AmmeterBean>> baseModel);
    void onAmmeterHouseSuccess(BaseModel<List<AmmeterHouseBean>> baseModel);
}
