package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUnifyFinanceBean;

/**
 * onSuccess receives the finance list wrapped in a LockUnifyFinanceBean, and failures come through
 * BaseView's showError.
 */
public interface LandlordLockUnifyFinanceListView extends BaseView {
    void onSuccess(BaseModel<LockUnifyFinanceBean> dataObject);
}
