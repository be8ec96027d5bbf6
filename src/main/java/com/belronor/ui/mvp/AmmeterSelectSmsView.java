/*
 * Callback through which AmmeterSelectSmsPresenter delivers the SelectSmsBean list; the rest comes
 * from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectSmsBean;

import java.util.List;

public interface AmmeterSelectSmsView extends BaseView {
    void onSuccess(BaseModel<List<SelectSmsBean>> baseModel);
}
