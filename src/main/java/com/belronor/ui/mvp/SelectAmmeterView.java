/*
 * Receives the ammeter query result as a BaseModel wrapping a list of SelectAmmeterBean entries.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectAmmeterBean;

import java.util.List;

public interface SelectAmmeterView extends BaseView {
    void onSuccess(BaseModel<List<SelectAmmeterBean>> selectAmmeterBeanBaseModelBaseModel);
}
