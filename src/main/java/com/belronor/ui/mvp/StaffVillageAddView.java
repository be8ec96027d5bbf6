/*
 * Callback for adding a village; onSuccess gets the raw BaseModel reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface StaffVillageAddView extends BaseView {
    void onSuccess(BaseModel baseModel);
}
