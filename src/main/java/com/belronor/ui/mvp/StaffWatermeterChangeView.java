/*
 * Callback for a water meter change; onSuccess gets the raw reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffWatermeterChangeView   extends BaseView  {
    void onSuccess(BaseModel baseModel);
}
