/*
 * Has two success paths: the meter detail as an AmmeterBean, and the untyped switch result.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface LandlordAmmeterDetailView extends BaseView {
    void onSuccess(BaseModel<AmmeterBean> model);

    void onAmmeterSwitchSuccess(BaseModel model);
}
