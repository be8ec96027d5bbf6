/*
 * Callback through which the Yyd statement presenter delivers a BaseModel carrying an
 * AmmeterStatementYydBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementYydBean;

public interface LandlordAmmeterStatementYydListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementYydBean> baseModel);
}
