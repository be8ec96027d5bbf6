/*
 * Two callbacks keep detail and setting replies apart: onSuccess carries a BuildControlBean, and
 * onControlSuccess carries an untyped BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildControlBean;

public interface LandlordBuildControlView extends BaseView{
    void onSuccess(BaseModel<BuildControlBean> baseModel);
    void onControlSuccess(BaseModel baseModel);
}
