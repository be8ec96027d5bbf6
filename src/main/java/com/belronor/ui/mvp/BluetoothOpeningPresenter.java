/*
 * Fetches a single BluetoothOpeningBean detail and hands it to a BluetoothOpeningView. The
 * parameter map goes to apiServer as given. A BaseObserver tied to the view passes the typed
 * BaseModel to onSuccess, or the error message to showError when the view is still set. The
 * presenter keeps no state of its own.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.BluetoothOpeningBean;

import java.util.HashMap;

public class BluetoothOpeningPresenter extends BasePresenter<BluetoothOpeningView> {

    public BluetoothOpeningPresenter(BluetoothOpeningView baseView) {
        super(baseView);
    }

    public void bluetoothOpeningDetail(HashMap<String, String> params) {
        // The observer's generic type fixes the payload as BaseModel<BluetoothOpeningBean>,
        // matching the view's onSuccess signature.
        addDisposable(apiServer.bluetoothOpeningDetail(params),
                new BaseObserver<BaseModel<BluetoothOpeningBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BluetoothOpeningBean> baseModel) {
                        BluetoothOpeningPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null view means the error is dropped.
                        if (BluetoothOpeningPresenter.this.baseView != null) {
                            BluetoothOpeningPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
