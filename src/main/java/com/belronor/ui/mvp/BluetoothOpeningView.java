/*
 * Callback a screen implements to receive the typed detail response for the opening record.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BluetoothOpeningBean;

public interface BluetoothOpeningView extends BaseView {
    void onSuccess(BaseModel<BluetoothOpeningBean> baseModel);
}
