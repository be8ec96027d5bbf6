/*
 * Callback through which AmmeterErrlogPresenter delivers the error-log reply; the rest comes from
 * BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterErrlogBean;

public interface AmmeterErrlogView extends BaseView {
    void onSuccess(BaseModel<AmmeterErrlogBean> base);
}
