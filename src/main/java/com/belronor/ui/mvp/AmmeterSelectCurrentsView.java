/*
 * Callback through which AmmeterSelectCurrentsPresenter delivers the SelectCurrentsBean list; the
 * rest comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectCurrentsBean;

import java.util.List;

public interface AmmeterSelectCurrentsView extends BaseView {
    void onSuccess(BaseModel<List<SelectCurrentsBean>> baseModel);
}
