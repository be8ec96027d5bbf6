/*
 * Callback a screen implements to receive the response of a successful save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface AmmeterSettingCurrentsView extends BaseView {
    void onSaveSuccess(BaseModel model);
}
