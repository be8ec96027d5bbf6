/*
 * Callback the price presenter calls when a save request succeeds.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface WatermeterSettingPriceView extends BaseView {

    void onSaveSuccess(BaseModel model);
}
