/*
 * Callbacks the timer edit presenter calls: onSuccess carries a TimerBean, and onEditSuccess
 * carries an untyped BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.TimerBean;

public interface UserGasmeterTimerEditView extends BaseView {
    void onSuccess(BaseModel<TimerBean> model);

    void onEditSuccess(BaseModel model);
}
