/*
 * Callback through which AmmeterSelectPricePresenter delivers the SelectPriceBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectPriceBean;

import java.util.List;

public interface AmmeterSelectPriceView extends BaseView {
    void onSuccess(BaseModel<List<SelectPriceBean>> baseModel);
}
