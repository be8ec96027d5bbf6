/*
 * Success carries one WatermeterLoggerBean in BaseModel; errors use showError from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterLoggerBean;

public interface LandlordWatermeterLoggerListView extends BaseView {
    void onSuccess(BaseModel<WatermeterLoggerBean> response);
}
