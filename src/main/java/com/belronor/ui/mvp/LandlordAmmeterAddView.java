/*
 * Its single success callback carries the fetched AmmeterBean, and errors come through the
 * inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterBean;

public interface LandlordAmmeterAddView extends BaseView {

    void onSuccess(BaseModel<AmmeterBean> model);
}
