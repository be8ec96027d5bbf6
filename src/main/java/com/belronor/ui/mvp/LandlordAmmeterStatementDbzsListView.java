/*
 * Callback through which the Dbzs statement presenter delivers a BaseModel carrying an
 * AmmeterStatementDbzsBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementDbzsBean;

public interface LandlordAmmeterStatementDbzsListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementDbzsBean> baseModel);
}
