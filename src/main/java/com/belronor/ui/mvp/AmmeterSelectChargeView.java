/*
 * Callback through which AmmeterSelectChargePresenter delivers the SelectChargeBean list; the rest
 * comes from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectChargeBean;

import java.util.List;

public interface AmmeterSelectChargeView extends BaseView {
    void onSuccess(BaseModel<List<SelectChargeBean>> result);
}
