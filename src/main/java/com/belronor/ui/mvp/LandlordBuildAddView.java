/*
 * Callback for the build-add result, taking an untyped BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordBuildAddView extends BaseView{
    void onSuccess(BaseModel baseModel);
}
