/*
 * Receives the error log reply, typed as one WatermeterErrlogBean rather than a list.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterErrlogBean;

public interface WatermeterErrlogView extends BaseView {

    void onSuccess(BaseModel<WatermeterErrlogBean> model);

}
