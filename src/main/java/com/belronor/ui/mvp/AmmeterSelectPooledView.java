/*
 * Callback through which AmmeterSelectPooledPresenter delivers the SelectPooledBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectPooledBean;

import java.util.List;

public interface AmmeterSelectPooledView extends BaseView {
    void onSuccess(BaseModel<List<SelectPooledBean>> baseModel);
}
