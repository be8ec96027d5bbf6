/*
 * Single untyped success callback for the lock add request; errors come through the inherited
 * showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffLockAddView extends BaseView {
    void onSuccess(BaseModel baseModel);
}
