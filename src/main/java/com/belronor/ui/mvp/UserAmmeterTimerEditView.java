/*
 * Callbacks for a timer edit screen: a detail load carrying a TimerBean, and an untyped edit
 * reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

public interface UserAmmeterTimerEditView extends BaseView {
    void onSuccess(BaseModel<TimerBean> result);

    void onEditSuccess(BaseModel result);
}
