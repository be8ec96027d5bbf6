/*
 * Callbacks the mobile-binding presenter uses for bind results and code-send results.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface UserBindMobileView extends BaseView {
    void onSuccess(BaseModel model);
    void onSendSuccess(BaseModel model);
}
