/*
 * Callbacks for LandlordLockAddPresenter: onSuccess receives one ContractBean, and onAddSuccess
 * receives the untyped add result.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.ContractBean;

public interface LandlordLockAddView extends BaseView {

    public void onSuccess(BaseModel<ContractBean> baseModel);

    public void onAddSuccess(BaseModel baseModel);
}
