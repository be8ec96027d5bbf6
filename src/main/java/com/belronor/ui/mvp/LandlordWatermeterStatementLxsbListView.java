/*
 * Success delivers one WatermeterStatementLxsbBean wrapped in BaseModel; failures come through the
 * showError method that BaseView supplies.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementLxsbBean;

public interface LandlordWatermeterStatementLxsbListView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementLxsbBean> response);
}
