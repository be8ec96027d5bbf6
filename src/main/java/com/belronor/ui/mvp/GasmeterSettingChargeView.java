/*
 * Callback contract through which the charge presenter reports a saved result.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface GasmeterSettingChargeView extends BaseView {
    void onSaveSuccess(BaseModel model);
}
