/*
 * Receives the card finance list result as a BaseModel of CardnoFinanceBean, plus the shared
 * BaseView callbacks.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.CardnoFinanceBean;

public interface UserCardnoFinanceListView extends BaseView {
    void onSuccess(BaseModel<CardnoFinanceBean> model);
}
