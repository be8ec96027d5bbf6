/*
 * Receives the TimerBean list, and state and delete results paired with the timer each request was
 * sent for.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

import java.util.List;

public interface UserGasmeterTimerListView extends BaseView {
    void onSuccess(BaseModel<List<TimerBean>> model);

    void onStateSuccess(BaseModel model, TimerBean timer);

    void onDelSuccess(BaseModel model, TimerBean timer);
}
