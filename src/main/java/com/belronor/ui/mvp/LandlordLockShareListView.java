/*
 * onSuccess receives the share list; onDelSuccess pairs the cancel reply with the
 * LockShareListBean the caller passed to the presenter.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockShareListBean;

import java.util.List;

public interface LandlordLockShareListView extends BaseView {

    void onSuccess(BaseModel<List<LockShareListBean>> baseModel);

    void onDelSuccess(BaseModel baseModel, LockShareListBean bean);

}
