/*
 * Receives the ladder list reply as a BaseModel carrying a WatermeterLadderBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterLadderBean;

public interface StaffWatermeterLadderListView extends BaseView{
    void onSuccess(BaseModel<WatermeterLadderBean> result);
}
