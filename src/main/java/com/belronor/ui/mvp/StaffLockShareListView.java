/*
 * onSuccess receives the share list as a List of LockShareListBean. onDelSuccess receives the
 * cancel result plus the same bean given to staffCancelLockShare.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockShareListBean;

import java.util.List;

public interface StaffLockShareListView extends BaseView {
    void onSuccess(BaseModel<List<LockShareListBean>> listBaseModel);

    void onDelSuccess(BaseModel baseModel, LockShareListBean bean);
}
