package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.RegisiterBean;

/**
 * Callbacks for UserRegisiterPresenter. Only the registration reply is typed. The two code-send
 * replies arrive as raw BaseModel.
 */
public interface UserRegisiterView extends BaseView {
    void onSuccess(BaseModel<RegisiterBean> registerBeanBaseModel);

    void onSendMcodeSuccess(BaseModel sendMobileCodeBean);

    void onSendEcodeSuccess(BaseModel sendEmailCodeBean);
}
