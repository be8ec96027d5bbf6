/*
 * Sends meter detail and meter setting requests through apiServer and passes each reply to the
 * view. A detail result goes to onSuccess, a saved setting to onSettingSuccess, and any error
 * message to showError, so the view must implement all three.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordAmmeterSettingPresenter extends BasePresenter<LandlordAmmeterSettingView> {
    public LandlordAmmeterSettingPresenter(LandlordAmmeterSettingView baseView) {
        super(baseView);
    }

    /**
     * 電表詳情
     * @param map parma 類型 為string
     */
    public void landlordAmmeterSettingDetail(HashMap<String, String> map) {
        addDisposable(apiServer.landlordAmmeterSettingDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }

            @Override
            public void onError(String msg) {
                // The error message is shown only when a view is present; with a null view it is
                // dropped.
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * @param map 需要傳遞的數據
     */
    public void landlordAmmeterSettingAdd(HashMap<String, String> map){
        addDisposable(apiServer.landlordAmmeterSettingAdd(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Save results use their own callback, so the view can tell them apart from detail
                // results, since both arrive as a BaseModel.
                baseView.onSettingSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
