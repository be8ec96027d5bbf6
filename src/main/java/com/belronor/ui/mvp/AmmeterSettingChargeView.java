package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

/**
 * Callback through which AmmeterSettingChargePresenter reports a finished save; the rest comes
 * from BaseView.
 */
public interface AmmeterSettingChargeView extends BaseView {
    void onSaveSuccess(BaseModel baseModel);
}
