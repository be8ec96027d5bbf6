/*
 * Receives the raw, untyped BaseModel reply after a village add succeeds.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface LandlordVillageAddView extends BaseView {

    void onSuccess(BaseModel baseModel);

}
