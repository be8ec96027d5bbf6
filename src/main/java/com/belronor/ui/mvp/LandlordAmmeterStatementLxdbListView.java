/*
 * Callback receiving the Lxdb statement reply as a BaseModel carrying an AmmeterStatementLxdbBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterStatementLxdbBean;

public interface LandlordAmmeterStatementLxdbListView extends BaseView{
    void onSuccess(BaseModel<AmmeterStatementLxdbBean> baseModel);
}
