package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUnifyControlBean;

/**
 * onSuccess carries the LockUnifyControlBean detail, and onControlSuccess gets an untyped reply
 * for a setting change.
 */
public interface LandlordLockUnifyControlView extends BaseView {
    void onSuccess(BaseModel<LockUnifyControlBean> dataObject);
    void onControlSuccess(BaseModel dataObject);
}
