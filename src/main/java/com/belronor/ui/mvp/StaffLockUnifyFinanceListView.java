/*
 * Callback for the lock finance list screen, which receives one LockUnifyFinanceBean wrapped in
 * BaseModel rather than a List.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUnifyFinanceBean;

public interface StaffLockUnifyFinanceListView  extends BaseView {
    void onSuccess(BaseModel<LockUnifyFinanceBean> baseModel);
}
