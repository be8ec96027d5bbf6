/*
 * Receives the selectGasmeter result as a BaseModel wrapping a list of SelectGasmeterBean items.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectGasmeterBean;

import java.util.List;

public interface SelectGasmeterView extends BaseView {
    public void onSuccess(BaseModel<List<SelectGasmeterBean>> selectGasmeterBeanBaseModel);
}
