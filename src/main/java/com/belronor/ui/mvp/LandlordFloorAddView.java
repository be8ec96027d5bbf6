/*
 * One callback with an untyped BaseModel signals a completed floor add.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordFloorAddView extends BaseView {

    void onSuccess(BaseModel bean);
}
