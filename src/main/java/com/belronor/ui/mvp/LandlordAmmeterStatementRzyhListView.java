/*
 * Callback through which the Rzyh statement presenter delivers a BaseModel carrying an
 * AmmeterStatementRzyhBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementRzyhBean;

public interface LandlordAmmeterStatementRzyhListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementRzyhBean> baseModel);
}
