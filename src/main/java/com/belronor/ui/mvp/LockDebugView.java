/*
 * Success carries one LockDebugBean in BaseModel; errors use BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockDebugBean;

public interface LockDebugView extends BaseView {
    void onSuccess(BaseModel<LockDebugBean> response);
}
