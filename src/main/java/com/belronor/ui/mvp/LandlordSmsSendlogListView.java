package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SmsSendlogBean;

/**
 * onSuccess receives an SmsSendlogBean, and failures come through BaseView's showError.
 */
public interface LandlordSmsSendlogListView extends BaseView {
    void onSuccess(BaseModel<SmsSendlogBean> dataObject);
}
