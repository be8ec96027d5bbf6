/*
 * Receives the untyped result of adding a gas meter timer.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface UserGasmeterTimerAddView extends BaseView {
    void onSuccess(BaseModel model);
}
