/*
 * Success callback typed for a GeneralBean payload; errors come through BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GeneralBean;

public interface LandlordLockGeneralDetailView extends BaseView {

    void onSuccess(BaseModel<GeneralBean> baseModel);

}
