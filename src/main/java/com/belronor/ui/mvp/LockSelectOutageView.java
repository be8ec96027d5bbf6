/*
 * Success delivers a List of LockSelectOutageBean inside BaseModel rather than a single bean;
 * errors come through BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.LockSelectOutageBean;

import java.util.List;

public interface LockSelectOutageView extends BaseView {
    void onSuccess(BaseModel<List<LockSelectOutageBean>> response);
}
