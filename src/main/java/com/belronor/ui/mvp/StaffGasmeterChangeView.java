/*
 * StaffGasmeterChangePresenter calls this with the change response. Errors go through showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffGasmeterChangeView extends BaseView {
    void onSuccess(BaseModel baseModel);
}
