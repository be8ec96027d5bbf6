/*
 * onSuccess receives the loaded WatermeterControlBean wrapper, while onControlSuccess receives the
 * untyped reply of a settings save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterControlBean;

public interface LandlordWatermeterControlView extends BaseView {

    void onSuccess(BaseModel<WatermeterControlBean> baseModel);

    void onControlSuccess(BaseModel baseModel);

}
