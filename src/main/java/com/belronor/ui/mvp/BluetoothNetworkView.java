/*
 * Callbacks for a screen that loads network detail and sends updates; detail and update results
 * arrive on separate methods.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseView;
import com.belronor.ui.bean.BluetoothNetworkBean;

public interface BluetoothNetworkView extends BaseView {
    void onSuccess(BaseModel<BluetoothNetworkBean> baseModel);
    void onUpdateSuccess(BaseModel model);
}
