/*
 * Keeps the success of a village list fetch, with its typed list, apart from the untyped reply of
 * a deletion.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.VillageBean;

import java.util.List;

public interface LandlordVillageListView extends BaseView {

    void onSuccess(BaseModel<List<VillageBean>> baseModel);

    void onDelSuccess(BaseModel baseModel);

}
