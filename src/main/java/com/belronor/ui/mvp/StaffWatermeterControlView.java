/*
 * Callbacks for water meter control: onSuccess for the fetched settings, and onControlSuccess for
 * the raw reply to a save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterControlBean;

public interface StaffWatermeterControlView  extends BaseView {
    void onSuccess(BaseModel<WatermeterControlBean> watermeterControlBean);
    void onControlSuccess(BaseModel baseModel);
}
