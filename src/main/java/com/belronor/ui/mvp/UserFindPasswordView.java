/*
 * Callbacks for password recovery: the recovery result typed as FindPasswordBean, and one untyped
 * result for each code channel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.FindPasswordBean;

public interface UserFindPasswordView extends BaseView {
    void onSuccess(BaseModel<FindPasswordBean> model);
    void onSendMcodeSuccess(BaseModel model);
    void onSendEcodeSuccess(BaseModel model);
}
