/*
 * Success hands over a single WatermeterStatementBean inside BaseModel; error messages arrive via
 * showError inherited from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterStatementBean;

public interface LandlordWatermeterStatementMainView extends BaseView {
    void onSuccess(BaseModel<WatermeterStatementBean> response);
}
