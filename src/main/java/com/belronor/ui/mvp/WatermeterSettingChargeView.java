/*
 * A single callback for a finished charge save; it takes a raw BaseModel because no typed body is
 * expected.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;

public interface WatermeterSettingChargeView extends BaseView{

    void onSaveSuccess(BaseModel model);

}
