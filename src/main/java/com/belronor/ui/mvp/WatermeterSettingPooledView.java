/*
 * Callbacks the pooled settings presenter uses: one for the loaded list, one after a save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SettingPooledBean;

import java.util.List;

public interface WatermeterSettingPooledView extends BaseView {

    void onSaveSuccess(BaseModel model);

    void onSuccess(BaseModel<List<SettingPooledBean>> model);
}
