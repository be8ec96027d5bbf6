/*
 * Callbacks for the unified lock control screen: onSuccess receives the fetched settings, and
 * onControlSuccess receives the raw reply to a save.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUnifyControlBean;

public interface StaffLockUnifyControlView extends BaseView {
    void onSuccess(BaseModel<LockUnifyControlBean> baseModel);
    void onControlSuccess(BaseModel baseModel);
}
