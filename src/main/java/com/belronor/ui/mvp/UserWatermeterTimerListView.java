/*
 * Callbacks the timer list presenter calls on success; the state and delete callbacks also receive
 * the TimerBean the request was made for.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

import java.util.List;

public interface UserWatermeterTimerListView extends BaseView {

    void onSuccess(BaseModel<List<TimerBean>> model);

    void onStateSuccess(BaseModel model, TimerBean timer);

    void onDelSuccess(BaseModel model, TimerBean timer);

}
