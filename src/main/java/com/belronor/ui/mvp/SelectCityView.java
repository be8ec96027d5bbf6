/*
 * Receives the city query result as a BaseModel wrapping a list of SelectCityBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectCityBean;

import java.util.List;

public interface SelectCityView extends BaseView {
    public void onSuccess(BaseModel<List<SelectCityBean>> selectCityBeanBaseModel);
}
