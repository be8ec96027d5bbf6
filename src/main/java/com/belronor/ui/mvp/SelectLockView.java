/*
 * Receives the selectLock result as a BaseModel wrapping a list of SelectLockBean items.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectLockBean;

import java.util.List;

public interface SelectLockView extends BaseView {
    public void onSuccess(BaseModel<List<SelectLockBean>> selectLockBeanBaseModel);
}
