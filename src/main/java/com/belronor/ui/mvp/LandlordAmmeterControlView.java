/*
 * Separate callbacks keep the fetched control details apart from the untyped result of a setting
 * change.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterControlBean;

public interface LandlordAmmeterControlView extends BaseView {

    void onSuccess(BaseModel<AmmeterControlBean> model);

    void onControlSuccess(BaseModel model);
}
