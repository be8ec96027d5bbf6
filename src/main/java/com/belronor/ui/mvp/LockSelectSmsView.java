/*
 * Success hands over a List of SelectSmsBean inside BaseModel; errors use BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.SelectSmsBean;

import java.util.List;

public interface LockSelectSmsView extends BaseView {
    void onSuccess(BaseModel<List<SelectSmsBean>> response);
}
