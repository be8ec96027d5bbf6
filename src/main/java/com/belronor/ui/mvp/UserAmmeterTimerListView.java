/*
 * Callbacks for the list load and for per-timer state and delete replies, which return the
 * TimerBean the request was made for.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

import java.util.List;

public interface UserAmmeterTimerListView extends BaseView{
    void onSuccess(BaseModel<List<TimerBean>> userTimerlists);
    void onStateSuccess(BaseModel model, TimerBean timer);
    void onDelSuccess(BaseModel model, TimerBean timer);
}
