/*
 * Single callback receiving a BaseModel whose payload is typed as ContractBean.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.ContractBean;

public interface LandlordContractView extends BaseView {

    void onSuccess(BaseModel<ContractBean> bean);
}
