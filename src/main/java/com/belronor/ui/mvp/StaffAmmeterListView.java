/*
 * Two callbacks, one per presenter request: onAmmeterSuccess takes a list of AmmeterBean, and
 * onAmmeterHouseSuccess takes a list of AmmeterHouseBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.AmmeterHouseBean;

import java.util.List;

public interface StaffAmmeterListView  extends BaseView {
    public void onAmmeterSuccess(BaseModel<List<AmmeterBean>> ammeterBeanBaseModel) ;
    public void onAmmeterHouseSuccess(BaseModel<List<AmmeterHouseBean>> ammeterHouseBeanBaseModel) ;
}
