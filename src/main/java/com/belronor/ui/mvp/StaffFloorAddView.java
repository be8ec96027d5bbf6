/*
 * StaffFloorAddPresenter calls this with the add response. Errors come through showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffFloorAddView extends BaseView {
    void onSuccess(BaseModel baseModel);
}
