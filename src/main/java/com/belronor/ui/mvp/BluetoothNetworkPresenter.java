/*
 * Fetches a BluetoothNetworkBean detail and submits an update, reporting both to one
 * BluetoothNetworkView. Each method passes its parameter map unchanged to its own apiServer call
 * and registers the request with addDisposable. The detail result goes to onSuccess with its typed
 * payload, and the update result to onUpdateSuccess as a raw BaseModel. Failures from either call
 * go to showError when a view is present. The presenter holds no state between the two calls.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;
import com.belronor.ui.bean.BluetoothNetworkBean;

import java.util.HashMap;

public class BluetoothNetworkPresenter extends BasePresenter<BluetoothNetworkView> {

    public BluetoothNetworkPresenter(BluetoothNetworkView baseView) {
        super(baseView);
    }

    /**
     * Detail request: the typed BaseModel<BluetoothNetworkBean> is forwarded as received, leaving
     * the view to read the bean.
     */
    public void bluetoothNetWorkDetail(HashMap<String, String> params) {
        addDisposable(apiServer.bluetoothNetWorkDetail(params),
                new BaseObserver<BaseModel<BluetoothNetworkBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BluetoothNetworkBean> baseModel) {
                        BluetoothNetworkPresenter.this.baseView.onSuccess(baseModel);
                    }

                    @Override
                    public void onError(String msg) {
                        // With a null view the error is discarded instead of shown.
                        if (BluetoothNetworkPresenter.this.baseView != null) {
                            BluetoothNetworkPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

    /**
     * Update request: the response type is raw BaseModel, so only the fact of success and the
     * model itself reach the view.
     */
    public void userBluetoothUpdate(HashMap<String, String> params) {
        addDisposable(apiServer.userBluetoothUpdate(params),
                new BaseObserver<BaseModel>(baseView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        BluetoothNetworkPresenter.this.baseView.onUpdateSuccess(model);
                    }

                    @Override
                    public void onError(String msg) {
                        // Same null guard as the detail call, keeping error handling identical for
                        // both requests.
                        if (BluetoothNetworkPresenter.this.baseView != null) {
                            BluetoothNetworkPresenter.this.baseView.showError(msg);
                        }
                    }
                });
    }

}
