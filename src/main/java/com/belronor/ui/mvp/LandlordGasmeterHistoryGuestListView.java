/*
 * Callback contract for a screen that receives a list of GasmeterHistoryGuestBean records in one
 * BaseModel, besides BaseView's inherited callbacks.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.GasmeterHistoryGuestBean;

import java.util.List;

public interface LandlordGasmeterHistoryGuestListView extends BaseView {

    public void onSuccess(BaseModel<List<GasmeterHistoryGuestBean>> baseModel);

}
