package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

/**
 * Receives the raw reply after a timer has been added.
 */
public interface UserWatermeterTimerAddView extends BaseView{
    void onSuccess(BaseModel baseModel);
}
