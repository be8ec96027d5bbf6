/*
 * Callback the ladder-list presenter uses to deliver a BaseModel carrying an AmmeterLadderBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterLadderBean;

public interface LandlordAmmeterLadderListView extends BaseView{
    void onSuccess(BaseModel<AmmeterLadderBean> baseModel);
}
