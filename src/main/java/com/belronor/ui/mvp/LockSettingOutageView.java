/*
 * Callback a view implements to receive a successful save response model.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LockSettingOutageView extends BaseView {
   public void onSaveSuccess(BaseModel responseBean);
}
