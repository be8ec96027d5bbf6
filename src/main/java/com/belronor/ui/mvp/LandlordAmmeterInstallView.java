/*
 * Keeps the fetched AmmeterBean separate from the untyped result of adding a meter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface LandlordAmmeterInstallView extends BaseView {
    void onSuccess(BaseModel<AmmeterBean> model);

    void onSaveSuccess(BaseModel model);
}
