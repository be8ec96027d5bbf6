package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockUserBean;

/**
 * onSuccess carries the whole LockUserBean, and onCancelSuccess pairs the cancel reply with the
 * item that was cancelled.
 */
public interface LandlordLockUserListView extends BaseView {
    void onSuccess(BaseModel<LockUserBean> dataObject);
    void onCancelSuccess(BaseModel dataObject, LockUserBean.ListBean bean);
}
