/*
 * Receives the untyped reply to a timer add request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface UserAmmeterTimerAddView extends BaseView{
    void onSuccess(BaseModel result);
}
