package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

/**
 * Timer edit callbacks: the typed detail reply and the raw edit reply.
 */
public interface UserWatermeterTimerEditView extends BaseView {
    void onSuccess(BaseModel<TimerBean> waterMeterTimerBeanBaseModel);

    void onEditSuccess(BaseModel baseModel);
}
