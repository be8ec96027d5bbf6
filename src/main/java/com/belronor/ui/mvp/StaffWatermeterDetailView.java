/*
 * Callbacks a presenter invokes with a loaded WatermeterBean record and with the reply to a
 * watermeter switch request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface StaffWatermeterDetailView extends BaseView{
    void onSuccess(BaseModel<WatermeterBean> result);

    void onWatermeterSwitchSuccess(BaseModel model);
}
