/*
 * Callback through which AmmeterSelectManualPresenter delivers the SelectManualBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectManualBean;

import java.util.List;

public interface AmmeterSelectManualView extends BaseView {
    void onSuccess(BaseModel<List<SelectManualBean>> baseModel);
}
