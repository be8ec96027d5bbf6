/*
 * Receives the card payment list result as a BaseModel of CardnoPayListBean, plus the shared
 * BaseView callbacks.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.CardnoPayListBean;

public interface UserCardnoPayListView extends BaseView {
    void onSuccess(BaseModel<CardnoPayListBean> model);
}
