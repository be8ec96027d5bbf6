/*
 * Receives the guest history as a List of AmmeterHistoryGuestBean, still wrapped in BaseModel.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.AmmeterHistoryGuestBean;

import java.util.List;

public interface LandlordAmmeterHistoryGuestListView extends BaseView {

    void onSuccess(BaseModel<List<AmmeterHistoryGuestBean>> model);
}
