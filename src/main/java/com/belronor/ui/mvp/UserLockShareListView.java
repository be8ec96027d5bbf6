/*
 * onSuccess gets the whole LockShareBean, and onCancelSuccess gets the cancel reply with the
 * LockShareBean.ListBean row it was sent for.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockShareBean;

public interface UserLockShareListView extends BaseView {
    void onSuccess(BaseModel<LockShareBean> model);

    void onCancelSuccess(BaseModel model, LockShareBean.ListBean bean);
}
