/*
 * Callback for adding a lock user; onSuccess receives the raw BaseModel reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffLockUserAddView  extends BaseView  {
    void onSuccess(BaseModel baseModel);
}
