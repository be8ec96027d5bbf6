/*
 * Callback for the water meter add screen; onSuccess receives a WatermeterBean wrapped in
 * BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface StaffWatermeterAddView  extends BaseView {
    void onSuccess(BaseModel<WatermeterBean> waterDetailBean);
}
