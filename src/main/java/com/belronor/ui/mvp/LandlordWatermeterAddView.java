/*
 * Receives the WatermeterBean wrapper loaded by LandlordWatermeterAddPresenter, while errors
 * arrive through BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface LandlordWatermeterAddView extends BaseView {

    void onSuccess(BaseModel<WatermeterBean> baseModel);

}
