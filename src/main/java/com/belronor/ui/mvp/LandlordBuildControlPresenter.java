/*
 * Sends two requests for building control through apiServer, landlordBuildControlDetail and
 * landlordBuildControlSetting. Detail replies reach the view's onSuccess as a BaseModel of
 * BuildControlBean, while setting replies reach onControlSuccess as an untyped BaseModel, so the
 * view can tell the two apart. Either failure goes to showError, and nothing here orders the two
 * calls.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class LandlordBuildControlPresenter extends BasePresenter<LandlordBuildControlView> {
    public LandlordBuildControlPresenter(LandlordBuildControlView baseView) {
        super(baseView);
    }
    public void landlordBuildControlDetail(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildControlDetail(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void landlordBuildControlSetting(HashMap<String, String> params) {
        addDisposable(apiServer.landlordBuildControlSetting(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Routing to onControlSuccess rather than onSuccess keeps a setting reply from
                // being handled as detail data.
                baseView.onControlSuccess(model);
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
