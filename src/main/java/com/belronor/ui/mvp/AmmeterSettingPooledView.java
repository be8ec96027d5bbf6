/*
 * Callbacks for a screen that both loads a pooled-setting list and saves it; the two results
 * arrive on separate methods.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SettingPooledBean;

import java.util.List;

public interface AmmeterSettingPooledView extends BaseView {
    void onSuccess(BaseModel<List<SettingPooledBean>> baseModel);

    void onSaveSuccess(BaseModel model);
}
