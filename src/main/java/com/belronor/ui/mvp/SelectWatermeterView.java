/*
 * Receives the selectWatermeter result as a BaseModel wrapping a list of SelectWatermeterBean
 * items.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectWatermeterBean;

import java.util.List;

public interface SelectWatermeterView extends BaseView {
    public void onSuccess(BaseModel<List<SelectWatermeterBean>> selectWatermeterBeanBaseModel);
}
