package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterLadderBean;

/**
 * Receives the ladder list reply as a BaseModel of WatermeterLadderBean.
 */
public interface UserWatermeterLadderListView extends BaseView{
    void onSuccess(BaseModel<WatermeterLadderBean> waterMeterLadderBeanBaseModel);
}
