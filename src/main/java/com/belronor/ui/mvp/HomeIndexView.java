/*
 * Separate success callbacks let the view handle notice and update results apart, while errors
 * arrive through the inherited showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.CheckUpdateBean;
import com.belronor.ui.bean.SiteNoticeBean;

public interface HomeIndexView extends BaseView {
    void onSiteNoticeSuccess(BaseModel<SiteNoticeBean> model);

    void onCheckUpdateSuccess(BaseModel<CheckUpdateBean> model);
}
