/*
 * Receives the use log list reply, a BaseModel carrying a List of AmmeterUselogBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterUselogBean;

import java.util.List;

public interface UserAmmeterUselogListView extends BaseView{
    void onSuccess(BaseModel<List<AmmeterUselogBean>> result);
}
