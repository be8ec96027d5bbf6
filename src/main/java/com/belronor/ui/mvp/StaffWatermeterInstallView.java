/*
 * Install screen callbacks: a detail load carrying a WatermeterBean, and an untyped save reply.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;

public interface StaffWatermeterInstallView extends BaseView{
    void onSuccess(BaseModel<WatermeterBean> result);
    void onSaveSuccess(BaseModel result);
}
