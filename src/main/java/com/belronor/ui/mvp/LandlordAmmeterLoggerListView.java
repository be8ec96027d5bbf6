/*
 * Callback receiving the logger-list reply as a BaseModel carrying an AmmeterLoggerBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterLoggerBean;

public interface LandlordAmmeterLoggerListView extends BaseView{
    void onSuccess(BaseModel<AmmeterLoggerBean> baseModel);
}
