/*
 * onSuccess receives the loaded WatermeterBean wrapper, while onSaveSuccess receives the untyped
 * reply of an add request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface LandlordWatermeterInstallView extends BaseView {

    void onSuccess(BaseModel<WatermeterBean> baseModel);

    void onSaveSuccess(BaseModel baseModel);

}
