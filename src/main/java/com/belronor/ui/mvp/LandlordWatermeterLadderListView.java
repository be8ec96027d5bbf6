/*
 * Success brings one WatermeterLadderBean in BaseModel, not a list; failures come through
 * BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterLadderBean;

public interface LandlordWatermeterLadderListView extends BaseView {
    void onSuccess(BaseModel<WatermeterLadderBean> response);
}
