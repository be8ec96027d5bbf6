/*
 * There is one success callback per presenter request, and each receives a List inside BaseModel;
 * errors from both requests come through BaseView's showError.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterHouseBean;

import java.util.List;

public interface LandlordWatermeterListView extends BaseView {
    void onWatermeterSuccess(BaseModel<List<WatermeterBean>> response);
    void onWatermeterHouseSuccess(BaseModel<List<WatermeterHouseBean>> response);
}
