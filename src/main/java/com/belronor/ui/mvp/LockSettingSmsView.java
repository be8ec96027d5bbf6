/*
 * Callback for LockSettingSmsPresenter; onSaveSuccess receives the untyped save response.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LockSettingSmsView extends BaseView {
   public void onSaveSuccess(BaseModel responseBean);
}
