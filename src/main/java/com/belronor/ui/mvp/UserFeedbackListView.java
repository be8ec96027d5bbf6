/*
 * Receives the feedback list as a BaseModel wrapping a List of UserFeedbackBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.UserFeedbackBean;

import java.util.List;

public interface UserFeedbackListView extends BaseView {
    void onSuccess(BaseModel<List<UserFeedbackBean>> model);
}
