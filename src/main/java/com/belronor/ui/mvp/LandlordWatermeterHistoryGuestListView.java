/*
 * Receives the wrapped List of WatermeterHistoryGuestBean from the presenter, and the view unpacks
 * and handles it.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterHistoryGuestBean;

import java.util.List;

public interface LandlordWatermeterHistoryGuestListView extends BaseView {

    void onSuccess(BaseModel<List<WatermeterHistoryGuestBean>> baseModel);

}
