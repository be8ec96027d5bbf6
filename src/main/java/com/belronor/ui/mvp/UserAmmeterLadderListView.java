/*
 * Receives the ammeter ladder list reply as a BaseModel carrying an AmmeterLadderBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterLadderBean;

public interface UserAmmeterLadderListView extends BaseView{
    void onSuccess(BaseModel<AmmeterLadderBean> result);
}
