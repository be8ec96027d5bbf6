/*
 * Callback receiving the Zsr statement reply as a BaseModel carrying an AmmeterStatementZsrBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementZsrBean;

public interface LandlordAmmeterStatementZsrListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementZsrBean> baseModel);
}
