/*
 * Callback through which AmmeterSelectSwitchPresenter delivers the SelectSwitchBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectSwitchBean;

import java.util.List;

public interface AmmeterSelectSwitchView extends BaseView {
    void onSuccess(BaseModel<List<SelectSwitchBean>> baseModel);
}
