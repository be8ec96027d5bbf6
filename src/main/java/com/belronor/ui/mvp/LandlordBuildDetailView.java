/*
 * Callback receiving building detail as a BaseModel carrying a BuildBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BuildBean;

public interface LandlordBuildDetailView extends BaseView{
    void onSuccess(BaseModel<BuildBean> baseModel);
}
