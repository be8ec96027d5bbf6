/*
 * Callback for StaffAmmeterChangePresenter; receives the untyped response of a change request.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffAmmeterChangeView extends BaseView {
    void onSuccess(BaseModel model);
}
