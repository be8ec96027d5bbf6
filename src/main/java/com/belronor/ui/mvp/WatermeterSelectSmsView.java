/*
 * Receives the SMS selection reply, typed as a list of SelectSmsBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectSmsBean;

import java.util.List;

public interface WatermeterSelectSmsView extends BaseView {

    void onSuccess(BaseModel<List<SelectSmsBean>> model);

}
