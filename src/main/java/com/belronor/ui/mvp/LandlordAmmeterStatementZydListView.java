/*
 * Callback through which the Zyd statement presenter delivers a BaseModel carrying an
 * AmmeterStatementZydBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementZydBean;

public interface LandlordAmmeterStatementZydListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementZydBean> baseModel);
}
