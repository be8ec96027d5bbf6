/*
 * Callback receiving the Ysr statement reply as a BaseModel carrying an AmmeterStatementYsrBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementYsrBean;

public interface LandlordAmmeterStatementYsrListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementYsrBean> baseModel);
}
