/*
 * Callback the staff ammeter list presenter uses to deliver the whole typed reply; errors come
 * through showError from BaseView.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterCentralBean;

public interface StaffAmmeterCentralListView extends BaseView {

    void onSuccess(BaseModel<AmmeterCentralBean> model);
}
