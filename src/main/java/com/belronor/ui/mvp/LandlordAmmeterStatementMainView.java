/*
 * Callback receiving the main statement as a BaseModel carrying an AmmeterStatementBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementBean;

public interface LandlordAmmeterStatementMainView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementBean> baseModel);
}
