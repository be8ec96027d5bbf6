/*
 * Pairs the detail load's WatermeterBean wrapper with the untyped reply of a switch request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface LandlordWatermeterDetailView extends BaseView {

    void onSuccess(BaseModel<WatermeterBean> baseModel);

    void onWatermeterSwitchSuccess(BaseModel baseModel);

}
