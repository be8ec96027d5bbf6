/*
 * Pairs two independent floor requests for one view. staffFloorControlDetail reads current values
 * and reports to onSuccess, and staffFloorControlSetting submits a change and reports to
 * onControlSuccess. Failures from either go to showError, which is skipped when baseView is null.
 * No state is shared between the calls, and their order is up to the caller.
 */
package com.belronor.ui.mvp;

import com.belronor.base.mvp.BaseModel;
import com.belronor.base.mvp.BaseObserver;
import com.belronor.base.mvp.BasePresenter;

import java.util.HashMap;

public class StaffFloorControlPresenter extends BasePresenter<StaffFloorControlView> {
    public StaffFloorControlPresenter(StaffFloorControlView baseView) {
        super(baseView);
    }

    /**
     * The caller's map is forwarded to apiServer as is, with no keys added or checked.
     */
    public void staffFloorControlDetail(HashMap<String, String> map) {
        addDisposable(apiServer.staffFloorControlDetail(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }

    public void staffFloorControlSetting(HashMap<String, String> map) {
        addDisposable(apiServer.staffFloorControlSetting(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Routing to onControlSuccess lets the view separate a setting result from a
                // detail load of the same BaseModel type.
                baseView.onControlSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (null == baseView) return;
                baseView.showError(msg);
            }
        });
    }
}
